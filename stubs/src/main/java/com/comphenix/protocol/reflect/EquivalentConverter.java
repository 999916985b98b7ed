package com.comphenix.protocol.reflect;

/**
 * Stand-in for ProtocolLib's EquivalentConverter: turns a Minecraft object into its wrapper and
 * back.
 */
public interface EquivalentConverter<T> {

	T getSpecific(Object generic);

	Object getGeneric(T specific);

}
