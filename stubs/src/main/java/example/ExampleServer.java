package example;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.ChatComponent;

import org.bukkit.Server;

/**
 * The example, playing the server's part: the arguments name the plug-ins present; each input line
 * is a chat message in Minecraft JSON ("components:" first for BaseComponent[]).
 */
public class ExampleServer {

	public static void main(String[] args) throws Exception {
		new Server(args).getPluginManager().loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String received = receive(line);
			System.out.println(received == null ? "player receives nothing (cancelled)" : "player receives: " + received);
		}
	}

	/** Returns the JSON that the player receives, or null when cancelled. */
	public static String receive(String line) {
		PacketContainer packet = new PacketContainer(PacketType.Play.Server.CHAT);
		if (line.startsWith("components:")) {
			packet.getModifier().write(1, ComponentSerializer.parse(line.substring("components:".length())));
		}
		else {
			packet.getModifier().write(0, new ChatComponent(line));
		}
		if (ProtocolLibrary.getProtocolManager() != null) {
			packet = ProtocolLibrary.getProtocolManager().sendServerPacket(packet);
		}
		if (packet == null) {
			return null;
		}
		Object message = packet.getModifier().read(0);
		return message != null ? message.toString() : ComponentSerializer.toString((BaseComponent[]) packet.getModifier().read(1));
	}

}
