/*
 * Drives the plug-in end to end on the stub server. Each test starts a Server with the named
 * plug-ins and has it load the main class that plugin.yml names. It then pushes chat lines through
 * ExampleServer.receive and compares the JSON the player gets, where null means the packet was
 * cancelled. A test that needs other settings writes YAML and starts again, and the new Server
 * replaces the ProtocolManager, so only the latest listener sees packets.
 */
package Remover;

import static example.ExampleServer.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Listener.pListener;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.server.ChatComponent;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class Remover_2Test {

	static final File CONFIG = new File("plugins/BrandRemover/config.yml");
	static final String KORRA = "components:{\"text\":\"§6ProjectKorra 1.9.0\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"Bending brought to you by ProjectKorra!\"}}";
	static final String BREWERY = "{\"text\":\"[Brewery] tipsy\"}";
	static final String MCMMO = "{\"text\":\"[mcMMO] Mining 5\"}";

	@Before
	public void removeConfig() {
		// Deleting the file first means each start writes fresh defaults, unless the test writes
		// its own file beforehand.
		CONFIG.delete();
	}

	static Remover_2 start(String... plugins) throws Exception {
		return (Remover_2) new Server(plugins).getPluginManager().loadPlugin();
	}

	/**
	 * With null this only reads, and that read throws when no file has been written.
	 */
	static String config(String yaml) throws Exception {
		if (yaml != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), yaml.getBytes("UTF-8"));
		}
		return new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8");
	}

	@Test
	public void startNotesPluginsWritesDefaultsAndListens() throws Exception {
		Remover_2 plugin = start("ProtocolLib", "ProjectKorra", "mcMMO");
		assertTrue(plugin.isKorraFound() && !plugin.isBrewFound() && plugin.isMcmmoFound());
		assertTrue(config(null).contains("ProjectKorra:\n  Enabled: true\n  ReplaceName: Your Server\n"));
		assertNull(receive(MCMMO));
	}

	@Test
	public void withoutProtocolLibItIsDisabled() throws Exception {
		Remover_2 plugin = start("ProjectKorra", "Brewery");
		// The config must not exist, so the plug-in has to give up before it saves any defaults.
		assertFalse(plugin.isEnabled() || plugin.isKorraFound() || CONFIG.exists());
	}

	@Test
	public void korraBrandingIsRewrittenOrBlanked() throws Exception {
		start("ProtocolLib", "ProjectKorra");
		assertEquals("{\"clickEvent\":{\"action\":\"open_url\",\"value\":\"http://yoururl.com\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\"§bBending brought to you by Your Server!!\\n§bClick for more info.\"}]},\"text\":\"§3Your Server 1.9.0 \"}", receive(KORRA));
		assertEquals("{\"text\":\"Hi\"}", receive("components:{\"text\":\"Hi\"}"));
		config("ProjectKorra:\n  Enabled: true\n  RemoveEntirely: true\n");
		start("ProtocolLib", "ProjectKorra");
		assertEquals("{\"text\":\"§3  1.9.0 \"}", receive(KORRA));
	}

	@Test
	public void breweryTagIsReplacedOrRemoved() throws Exception {
		start("ProtocolLib", "Brewery", "mcMMO");
		assertEquals("{\"text\":\"Your Server tipsy\"}", receive(BREWERY));
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors));
		// The stub ProtocolManager prints a listener's RuntimeException to System.err and lets the
		// packet go on. An empty buffer therefore shows that a components-only packet, whose
		// message field is null, raised nothing.
		receive("components:{\"text\":\"Hi\"}");
		System.setErr(err);
		assertEquals(0, errors.size());
		config("Brewery:\n  Enabled: true\n  RemoveEntirely: true\n");
		start("ProtocolLib", "Brewery");
		assertEquals("{\"text\":\" tipsy\"}", receive(BREWERY));
	}

	@Test
	public void mcmmoLinesAreDroppedOrRenamed() throws Exception {
		start("ProtocolLib", "mcMMO");
		assertNull(receive(MCMMO));
		assertNull(receive("{\"text\":\"[mcMMO Perks] Lucky\"}"));
		// String.replace changes every RemoveEntirely: true in the saved defaults, mcMMO's
		// included, before the second start reads them.
		config(config(null).replace("RemoveEntirely: true", "RemoveEntirely: false"));
		start("ProtocolLib", "mcMMO");
		assertEquals("{\"text\":\"Your Server Mining 5\"}", receive(MCMMO));
	}

	@Test
	public void existingConfigIsKeptAndAbsentOrDisabledFixesLeaveLines() throws Exception {
		config("Brewery:\n  Enabled: false\n");
		start("ProtocolLib", "Brewery");
		assertEquals("Brewery:\n  Enabled: false\n", config(null));
		// A disabled section and an absent one both pass the line through unchanged, and the file
		// stays exactly as written.
		assertEquals(BREWERY, receive(BREWERY));
		assertEquals(MCMMO, receive(MCMMO));
	}

	@Test
	public void packetDescriptionPrintsTheChatComponentAsJson() throws Exception {
		PacketContainer packet = new PacketContainer(PacketType.Play.Server.CHAT);
		packet.getModifier().write(0, new ChatComponent("{\"text\":\"Hi\"}"));
		// The expected text lists PacketPlayOutChat's fields in declaration order, the message by
		// its JSON and the unset components as null.
		assertEquals("{ message = {\"text\":\"Hi\"}, components = null }", new pListener(start("ProtocolLib")).getPacketDescription(packet));
	}

}
