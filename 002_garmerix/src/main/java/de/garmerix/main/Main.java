package de.garmerix.main;

import de.garmerix.Listener.Chatlistener;
import de.garmerix.Listener.Farbiger_Chat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main plugin;
	
	public static Main getPlugin() {
		return plugin;
	}

	public void onEnable() {
		// Set before the listeners are created, because Chatlistener reads it in its field
		// initializer.
		plugin = this;
		loadConfig();
		Bukkit.getPluginManager().registerEvents(new Chatlistener(), this);
		Bukkit.getPluginManager().registerEvents(new Farbiger_Chat(), this);
	}
	
	private void loadConfig() {
		// These defaults guarantee every key the listener reads has a value, even when the file
		// lacks it.
		getConfig().addDefault("Chatformat.Owner", "&4%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Admin", "&4%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Dev", "&b%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.SrMod", "&c%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Mod", "&c%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.SrSup", "&9%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Sup", "&9%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.SrBuilder", "&e%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Builder", "&e%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Youtuber", "&5%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Premium", "&6%player% &7: &f%message%");
		getConfig().addDefault("Chatformat.Spieler", "&a%player% &7: &f%message%");
		// Writes only missing keys into the saved file. Values already in config.yml are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Re-reads the file just saved, so getConfig reflects what is on disk.
		reloadConfig();
	}
}
