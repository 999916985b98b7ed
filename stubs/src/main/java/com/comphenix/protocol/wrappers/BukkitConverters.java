package com.comphenix.protocol.wrappers;

import com.comphenix.protocol.reflect.EquivalentConverter;

import java.util.Collections;
import java.util.Map;

import net.minecraft.server.ChatComponent;

/**
 * Stand-in for ProtocolLib's BukkitConverters: Minecraft's chat component to WrappedChatComponent
 * and back.
 */
public class BukkitConverters {

	public static EquivalentConverter<WrappedChatComponent> getWrappedChatComponentConverter() {
		return new EquivalentConverter<WrappedChatComponent>() {
			@Override
			public WrappedChatComponent getSpecific(Object generic) {
				return WrappedChatComponent.fromJson(generic.toString());
			}

			@Override
			public Object getGeneric(WrappedChatComponent specific) {
				return new ChatComponent(specific.getJson());
			}
		};
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<Class<?>, EquivalentConverter<Object>> getConvertersForGeneric() {
		// Only the chat component converter is mapped, whereas ProtocolLib maps many Minecraft
		// types.
		return Collections.singletonMap(ChatComponent.class, (EquivalentConverter) getWrappedChatComponentConverter());
	}

}
