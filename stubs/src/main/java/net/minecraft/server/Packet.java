package net.minecraft.server;

/**
 * Stand-in for Minecraft's packet type.
 */
public interface Packet {

}
