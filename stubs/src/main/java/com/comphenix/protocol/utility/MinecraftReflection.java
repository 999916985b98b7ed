package com.comphenix.protocol.utility;

import net.minecraft.server.Packet;

/**
 * Stand-in for ProtocolLib's MinecraftReflection, over the stand-in Minecraft package.
 */
public class MinecraftReflection {

	public static boolean isMinecraftClass(Class<?> clazz) {
		return clazz.getName().startsWith("net.minecraft.server.");
	}

	public static Class<?> getPacketClass() {
		return Packet.class;
	}

}
