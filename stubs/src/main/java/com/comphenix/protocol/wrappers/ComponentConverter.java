package com.comphenix.protocol.wrappers;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

/**
 * Stand-in for ProtocolLib's ComponentConverter: BungeeCord chat components to a wrapped chat
 * component.
 */
public class ComponentConverter {

	public static WrappedChatComponent fromBaseComponent(BaseComponent... components) {
		return WrappedChatComponent.fromJson(ComponentSerializer.toString(components));
	}

}
