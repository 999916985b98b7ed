package com.comphenix.protocol.reflect;

/**
 * Stand-in for ProtocolLib's EquivalentConverter.
 */
public interface EquivalentConverter<T> {

	T getSpecific(Object generic);

	Object getGeneric(T specific);

}
