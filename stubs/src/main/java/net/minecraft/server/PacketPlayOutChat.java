package net.minecraft.server;

import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Stand-in for Minecraft's outgoing chat packet; components: those sent through Spigot's chat API.
 */
public class PacketPlayOutChat implements Packet {

	private ChatComponent message;
	private BaseComponent[] components;

}
