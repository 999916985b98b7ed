package com.comphenix.protocol;

/**
 * Stand-in for ProtocolLib's entry point; the stand-in Server sets the manager when ProtocolLib is
 * present.
 */
public class ProtocolLibrary {

	private static ProtocolManager protocolManager;

	public static ProtocolManager getProtocolManager() {
		return protocolManager;
	}

	public static void setProtocolManager(ProtocolManager protocolManager) {
		ProtocolLibrary.protocolManager = protocolManager;
	}

}
