package net.minecraft.server;

import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Stand-in for Minecraft's outgoing chat packet: the message, or the components that a plug-in
 * sent through the Spigot chat API (null for other messages).
 */
public class PacketPlayOutChat implements Packet {

	private ChatComponent message;
	private BaseComponent[] components;

}
