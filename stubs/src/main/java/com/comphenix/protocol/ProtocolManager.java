package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ProtocolLib's ProtocolManager.
 */
public class ProtocolManager {

	private final List<PacketAdapter> listeners = new ArrayList<PacketAdapter>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	public PacketContainer createPacket(PacketType type) {
		return new PacketContainer(type);
	}

	/** The host's sending: returns what reaches the player, or null when it was cancelled. */
	public PacketContainer sendServerPacket(PacketContainer packet) {
		PacketEvent event = new PacketEvent(packet);
		for (PacketAdapter listener : listeners) {
			if (listener.getPacketType() == event.getPacketType()) {
				try {
					listener.onPacketSending(event);
				}
				catch (RuntimeException ex) {
					// As ProtocolLib does, the packet goes on.
					ex.printStackTrace();
				}
			}
		}
		return event.isCancelled() ? null : event.getPacket();
	}

}
