/*
 * Bukkit plugin entry point that checks for ProtocolLib, records which of ProjectKorra, Brewery
 * and mcMMO are installed, writes a default config when none exists, and then creates the
 * pListener that rewrites chat. The instance is kept in a static field so the packet listener can
 * read the found-flags through getPlugin().
 */
package Remover;

import Listener.pListener;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Remover_2 extends JavaPlugin {
	
	/**
	 * Set at the start of onEnable; null before then.
	 */
	private static Remover_2 plugin;
	
	private boolean korraFound = false;
	private boolean brewFound = false;
	private boolean mcmmoFound = false;
	private static FileConfiguration config = null;

	public void onEnable(){
		
		// Set first, because the packet listener calls getPlugin() on every chat packet.
		setPlugin(this);

		if(this.getServer().getPluginManager().getPlugin("ProtocolLib") == null){
			System.out.println("[BrandRemover] - Could not locate ProtocolLib!  This plugin requires it to work!");
			// Without ProtocolLib the plugin disables itself before any listener is created.
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		if(this.getServer().getPluginManager().getPlugin("ProjectKorra") != null){
			
			this.setKorraFound(true);
			
			System.out.println("Found ProjectKorra, removing this plugin's branding messages.");
		}
		if(this.getServer().getPluginManager().getPlugin("Brewery") != null){
			
			this.setBrewFound(true);
			
			System.out.println("Found Brewery plugin, removing this plugin's branding messages.");
		}
		if(this.getServer().getPluginManager().getPlugin("mcMMO") != null){
			
			this.setMcmmoFound(true);
			
			System.out.println("Found mcMMO plugin, removing this plugin's branding messages.");
		}
		// Loaded before the listener is built, since the listener reads config keys on each chat
		// packet.
		loadConfig();
		
		System.out.println("[Brand Remover] - Obliterate Pesky Branding Messages From Chat!");
		this.getServer().getPluginManager().registerEvents(new pListener(this), this);
	}

	public void onDisable(){

	}
	
	public void loadConfig(){
		config = getConfig();
		// The existence check uses a path relative to the server's working directory; when the
		// file exists no defaults are added, so a missing key reads as false or null.
		File conf = new File("plugins/BrandRemover/config.yml");
		if(!conf.exists()){
			System.out.println("BrandRemover:  Warning Configuration File Not Found! /plugins/BrandRemover/config.yml");
			config.addDefault("ProjectKorra.Enabled", true);
			config.addDefault("ProjectKorra.ReplaceName", "Your Server");
			config.addDefault("ProjectKorra.ReplaceLink", "http://yoururl.com");
			config.addDefault("ProjectKorra.Text1", "Bending brought to you by");
			config.addDefault("ProjectKorra.Text2", "Click for more info.");
			config.addDefault("ProjectKorra.RemoveEntirely", false);
			config.addDefault("Brewery.Enabled", true);
			config.addDefault("Brewery.ReplaceName", "Your Server");
			config.addDefault("Brewery.RemoveEntirely", false);
			config.addDefault("mcmmo.Enabled", true);
			config.addDefault("mcmmo.ReplaceName", "Your Server");
			// By default mcMMO branded messages are cancelled outright rather than renamed.
			config.addDefault("mcmmo.RemoveEntirely", true);
			
			// copyDefaults makes saveConfig write the added defaults into the new file.
			config.options().copyDefaults(true);
			//Save config
			saveConfig();
		}
	}

	public boolean isKorraFound() {
		return korraFound;
	}

	public void setKorraFound(boolean korraFound) {
		this.korraFound = korraFound;
	}

	public boolean isBrewFound() {
		return brewFound;
	}

	public void setBrewFound(boolean brewFound) {
		this.brewFound = brewFound;
	}

	public boolean isMcmmoFound() {
		return mcmmoFound;
	}

	public void setMcmmoFound(boolean mcmmoFound) {
		this.mcmmoFound = mcmmoFound;
	}

	public static Remover_2 getPlugin() {
		return plugin;
	}

	public static void setPlugin(Remover_2 plugin) {
		Remover_2.plugin = plugin;
	}
	
	

}
