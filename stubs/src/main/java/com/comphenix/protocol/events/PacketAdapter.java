package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for ProtocolLib's PacketAdapter: a listener for outgoing packets of one type.
 */
public abstract class PacketAdapter {

	private final PacketType type;

	public PacketAdapter(JavaPlugin plugin, PacketType type) {
		this.type = type;
	}

	public PacketType getPacketType() {
		return type;
	}

	public void onPacketSending(PacketEvent event) {

	}

}
