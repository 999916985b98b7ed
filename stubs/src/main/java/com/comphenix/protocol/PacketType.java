package com.comphenix.protocol;

/**
 * Stand-in for ProtocolLib's PacketType: the one packet type this plug-in listens to.
 */
public class PacketType {

	public static class Play {

		public static class Server {

			public static final PacketType CHAT = new PacketType();

		}

	}

}
