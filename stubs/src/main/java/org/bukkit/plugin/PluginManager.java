package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginManager.
 */
public class PluginManager {

	private final Server server;
	private final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void disablePlugin(JavaPlugin plugin) {
		System.out.println("[Server] Disabling " + plugin.getName());
		plugin.setEnabled(false);
	}

	/**
	 * Bukkit registers the listener's event handlers, but this empty body registers nothing, so no
	 * Bukkit event reaches the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {

	}

	/** The host's loading: creates the main class that plugin.yml names and enables it. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		return enablePlugin((JavaPlugin) Class.forName(description.get("main")).newInstance(), description.get("name"));
	}

	public JavaPlugin enablePlugin(JavaPlugin plugin, String name) {
		plugin.init(server, name);
		plugins.put(name, plugin);
		plugin.setEnabled(true);
		return plugin;
	}

}
