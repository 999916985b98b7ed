/*
 * Unlike ProtocolLib, every type gets a chat packet here, and deepClone copies field references
 * instead of cloning their values.
 */
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.BukkitConverters;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import net.minecraft.server.ChatComponent;
import net.minecraft.server.PacketPlayOutChat;

/**
 * Stand-in for ProtocolLib's PacketContainer: a Minecraft packet whose fields are read and written
 * by index.
 */
public class PacketContainer {

	private final PacketType type;
	private final Object handle;

	public PacketContainer(PacketType type) {
		this.type = type;
		this.handle = new PacketPlayOutChat();
	}

	public PacketType getType() {
		return type;
	}

	public Object getHandle() {
		return handle;
	}

	public StructureModifier<Object> getModifier() {
		return new StructureModifier<Object>(handle, Object.class, null);
	}

	public StructureModifier<WrappedChatComponent> getChatComponents() {
		return new StructureModifier<WrappedChatComponent>(handle, ChatComponent.class, BukkitConverters.getWrappedChatComponentConverter());
	}

	/** A copy whose fields can be written without touching this packet. */
	public PacketContainer deepClone() {
		PacketContainer copy = new PacketContainer(type);
		StructureModifier<Object> from = getModifier();
		StructureModifier<Object> to = copy.getModifier();
		for (int i = 0; i < from.size(); i++) {
			to.write(i, from.read(i));
		}
		return copy;
	}

}
