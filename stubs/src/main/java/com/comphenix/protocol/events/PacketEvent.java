package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

/**
 * Stand-in for ProtocolLib's PacketEvent: the packet on its way, which a listener may swap or
 * cancel.
 */
public class PacketEvent {

	private PacketContainer packet;
	private boolean cancelled = false;

	public PacketEvent(PacketContainer packet) {
		this.packet = packet;
	}

	public PacketType getPacketType() {
		return packet.getType();
	}

	public PacketContainer getPacket() {
		return packet;
	}

	public void setPacket(PacketContainer packet) {
		this.packet = packet;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
