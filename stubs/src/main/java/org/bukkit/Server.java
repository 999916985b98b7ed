package org.bukkit;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's Server, with the named plug-ins present and enabled.
 */
public class Server {

	private final PluginManager pluginManager = new PluginManager(this);

	public Server(String... plugins) {
		// Until ProtocolLib is enabled there is no ProtocolManager.
		ProtocolLibrary.setProtocolManager(null);
		for (String name : plugins) {
			pluginManager.enablePlugin(new JavaPlugin(), name);
			if (name.equals("ProtocolLib")) {
				ProtocolLibrary.setProtocolManager(new ProtocolManager());
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

}
