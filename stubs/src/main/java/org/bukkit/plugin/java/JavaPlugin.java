package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin.
 */
public class JavaPlugin {

	private Server server;
	private String name;
	private boolean enabled = false;
	private FileConfiguration config = null;
	private File configFile;

	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
		this.configFile = new File("plugins/" + name, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		// Unlike Bukkit, which acts only when the state changes, this calls onEnable or onDisable
		// on every call.
		this.enabled = enabled;
		if (enabled) {
			onEnable();
		}
		else {
			onDisable();
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				if (configFile.exists()) {
					config.load(configFile);
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {

	}

	public void onDisable() {

	}

}
