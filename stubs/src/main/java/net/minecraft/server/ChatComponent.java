package net.minecraft.server;

/**
 * Stand-in for Minecraft's chat component, held as its JSON.
 */
public class ChatComponent {

	private final String json;

	public ChatComponent(String json) {
		this.json = json;
	}

	@Override
	public String toString() {
		return json;
	}

}
