/*
 * Intercepts outgoing chat packets through ProtocolLib and rewrites branding lines from
 * ProjectKorra, Brewery and mcMMO according to the plugin's config. The constructor registers one
 * packet adapter, and each chat packet is deep-cloned and run through three checks in order. Each
 * check is gated by a found-flag on the Remover_2 singleton and an Enabled config key. A
 * ProjectKorra match replaces the whole packet and returns, a Brewery match edits the copy and
 * falls through, and an mcMMO match either edits the copy or cancels the packet.
 * getPacketDescription and findConverter render a packet's fields as text by reflection.
 */
package Listener;

import Remover.Remover_2;

import com.comphenix.net.sf.cglib.proxy.Factory;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.EquivalentConverter;
import com.comphenix.protocol.reflect.PrettyPrinter;
import com.comphenix.protocol.utility.MinecraftReflection;
import com.comphenix.protocol.wrappers.BukkitConverters;
import com.comphenix.protocol.wrappers.ComponentConverter;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.event.Listener;

public class pListener implements Listener {

	/**
	 * Owning plugin; it supplies the config and is passed to PacketAdapter as the owner of the
	 * listener.
	 */
	Remover_2 plugin;

	public pListener(Remover_2 plugin) {

		this.plugin = plugin;
		// Registration happens here, so building a pListener is enough to start intercepting chat;
		// the config must already be loaded because it is read on every packet.
		startPacketListener();

	}

	private void startPacketListener(){
		System.out.println("Setting up packet listener.");
		ProtocolLibrary.getProtocolManager().addPacketListener(
				new PacketAdapter(plugin, PacketType.Play.Server.CHAT) {
					@Override
					public void onPacketSending(PacketEvent event) {
						try{
							if (event.getPacketType() != PacketType.Play.Server.CHAT) {
								return;
							}
							// Edits are made on a deep copy, so the event's packet only changes
							// when setPacket swaps the copy in.
							PacketContainer packet = event.getPacket().deepClone();
							//Fix ProjectKorra
							if(packet.getModifier().read(1) instanceof BaseComponent[] && Remover_2.getPlugin().isKorraFound()){
								if(plugin.getConfig().getBoolean("ProjectKorra.Enabled")){
									BaseComponent[] base = (BaseComponent[]) packet.getModifier().read(1);
									// Only element 0 is ever examined: if it lacks both marker
									// strings the whole handler returns, so Brewery and mcMMO are
									// not checked for this packet; otherwise the packet is
									// replaced and the handler returns. An empty array falls
									// through to the Brewery check.
									for(int i = 0; i < base.length; i++){
										String s = base[i].toString();
										if (!s.contains("Bending brought to you by ProjectKorra!") && !s.contains("раньше показывало бренд black dragin, я сделал проверку на флай и начало показывать Project korra")){
											return;
										}
										List<String> extraText = new ArrayList<String>();
										BaseComponent[] bc = (BaseComponent[]) event.getPacket().getModifier().read(1);
										for(BaseComponent bcc : bc){
											// Strips a prefix whose length is a two-character
											// colour code plus "ProjectKorra ", i.e. 15
											// characters; the > 14 test keeps substring from
											// throwing. Example: a 20-character plain text keeps
											// its last 5 characters, and a 15-character one adds
											// an empty string.
											if(bcc.toPlainText().length() > 14){
												extraText.add(bcc.toPlainText().substring((ChatColor.GOLD + "ProjectKorra ").length(), bcc.toPlainText().length()));
											}
										}
										ChatColor color = ChatColor.AQUA;
										// A fresh packet is built instead of editing the copy, and
										// only chat component 0 is written to it.
										PacketContainer p2 = ProtocolLibrary.getProtocolManager().createPacket(PacketType.Play.Server.CHAT);
										String extra = "";
										if(extraText.size() > 0){
											for(String str : extraText){
												extra += str + " ";
											}
										}
										String serverName = plugin.getConfig().getString("ProjectKorra.ReplaceName");
										String replaceURL = plugin.getConfig().getString("ProjectKorra.ReplaceLink");
										if(plugin.getConfig().getBoolean("ProjectKorra.RemoveEntirely")){
											// With RemoveEntirely the name collapses to a space
											// and neither click nor hover events are attached,
											// leaving just the collected extra text.
											serverName = " ";
										}
										TextComponent prefixComponent = new TextComponent(ChatColor.DARK_AQUA + serverName + ' ' + extra);
										if(!plugin.getConfig().getBoolean("ProjectKorra.RemoveEntirely")){
											prefixComponent.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, replaceURL));
										}
										String text1 = plugin.getConfig().getString("ProjectKorra.Text1");
										String text2 = plugin.getConfig().getString("ProjectKorra.Text2");
										if(!plugin.getConfig().getBoolean("ProjectKorra.RemoveEntirely")){
											prefixComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(color + text1 + " " + serverName + "!!\n" + color + text2).create()));                              
										}
										p2.getChatComponents().write(0, ComponentConverter.fromBaseComponent(new BaseComponent[] { prefixComponent }));
										event.setPacket(p2);
										return;
									}
								}
							}
							//Fix Brewery
							if(Remover_2.getPlugin().isBrewFound()){
								if(plugin.getConfig().getBoolean("Brewery.Enabled")){
									// Matches against the string form of field 0, then replaces
									// the tag wherever it appears in the JSON of chat component 0.
									// Processing continues into the mcMMO check with this same
									// edited copy.
									if(String.valueOf(packet.getModifier().read(0)).contains("[Brewery]")){
										WrappedChatComponent cc = packet.getChatComponents().read(0);

										String json = cc.getJson();
										String replacement = "";
										if(!plugin.getConfig().getBoolean("Brewery.RemoveEntirely")){
											replacement = plugin.getConfig().getString("Brewery.ReplaceName");
										}
										String newJson = json.replace("[Brewery]", replacement);

										cc = WrappedChatComponent.fromJson(newJson);
										packet.getChatComponents().write(0, cc);
										event.setPacket(packet);
									}
								}
							}
							//Fix mcmmo
							if(Remover_2.getPlugin().isMcmmoFound()){
								if(plugin.getConfig().getBoolean("mcmmo.Enabled")){
									// "[mcMMO]" is replaced before "[mcMMO Perks]", which does not
									// contain it, so each tag is replaced on its own.
									if(String.valueOf(packet.getModifier().read(0)).contains("[mcMMO]") || String.valueOf(packet.getModifier().read(0)).contains("[mcMMO Perks]")){
										WrappedChatComponent cc = packet.getChatComponents().read(0);

										String json = cc.getJson();
										String replacement = "";
										if(!plugin.getConfig().getBoolean("mcmmo.RemoveEntirely")){
											replacement = plugin.getConfig().getString("mcmmo.ReplaceName");
											String newJson = json.replace("[mcMMO]", replacement).replace("[mcMMO Perks]", replacement);

											cc = WrappedChatComponent.fromJson(newJson);
											packet.getChatComponents().write(0, cc);
											event.setPacket(packet);
											return;
										}
										else{
											// With RemoveEntirely the packet is cancelled instead
											// of rewritten, so the client receives nothing.
											event.setCancelled(true);
										}

									}
								}

							}
						}
						catch (StackOverflowError ex){
							// Only StackOverflowError is caught here; other exceptions leave this
							// method.
							ex.printStackTrace();
						}


					}

				});
	}


	/**
	 * Prints out a packet's fields, used for testing.
	 * @throws IllegalAccessException if reflection encounters an error.
	 */
	public String getPacketDescription(PacketContainer packetContainer) throws IllegalAccessException {

		Object packet = packetContainer.getHandle();
		Class<?> clazz = packet.getClass();

		// Walk up to the nearest Minecraft class that is not a cglib proxy
		while (clazz != null && clazz != Object.class) {
			// Stops at the first Minecraft class that is not a cglib proxy; if none matches, the
			// loop ends at Object.class or null.
			if (MinecraftReflection.isMinecraftClass(clazz) && !Factory.class.isAssignableFrom(clazz)) {
				break;
			}

			clazz = clazz.getSuperclass();
		}

		// Print fields up to the packet base class, three levels deep
		return PrettyPrinter.printObject(packet, clazz, MinecraftReflection.getPacketClass(), 3,
				new PrettyPrinter.ObjectPrinter() {
			@Override
			@SuppressWarnings("rawtypes")
			public boolean print(StringBuilder output, Object value) {
				// Values with a registered Bukkit converter are printed in converted form;
				// returning false leaves formatting to PrettyPrinter.
				EquivalentConverter<Object> converter = findConverter(value.getClass());
				if (converter != null) {
					output.append(converter.getSpecific(value));
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Returns the converter for the most specific class or superclass found in the map, or null
	 * when none matches up the superclass chain; interfaces are not searched.
	 */
	@SuppressWarnings("unchecked")
	private EquivalentConverter<Object> findConverter(Class<?> clazz) {
		Map<Class<?>, EquivalentConverter<Object>> converters = BukkitConverters.getConvertersForGeneric();
		EquivalentConverter<Object> result = null;

		// Walk up the class hierarchy until a registered converter is found
		while (clazz != null && (result = converters.get(clazz)) == null) {
			clazz = clazz.getSuperclass();
		}
		return result;
	}





}
