/*
 * Plugin entry point: on enable it publishes itself through a static field, registers default
 * config values, writes them to the file, then registers four listeners. Listeners copy
 * Main.plugin in their field initializers, so the static must be set before they are constructed.
 * The tablist command reloads the config from disk. The join listeners shown here call getConfig
 * on every event, so they pick up reloaded values on the next join.
 */
package de.garmerix.main;

import de.garmerix.Listener.Chatlistener;
import de.garmerix.Listener.Farbiger_Chat;
import de.garmerix.Listener.Header_footer;
import de.garmerix.Listener.Tablistprefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    
    /**
     * Set in onEnable and read by the listeners; it is null until the plugin is enabled.
     */
    public static Main plugin;
    
    public static Main getPlugin() {
    	return plugin;
    }
    
    @Override
    public void onEnable() {
    	
    	Bukkit.getConsoleSender().sendMessage("§7[§6Tablist§7] Die Tablist wurde§8: §aGELADEN");
    	
      // This must precede the registerEvents calls below. Each listener copies Main.getPlugin()
      // into a field when constructed and would otherwise hold null.
      plugin = this;
      loadConfig();
      Bukkit.getPluginManager().registerEvents(new Tablistprefix(), this);
      Bukkit.getPluginManager().registerEvents(new Header_footer(), this);
      Bukkit.getPluginManager().registerEvents(new Chatlistener(), this);
      Bukkit.getPluginManager().registerEvents(new Farbiger_Chat(), this);
      
      
      
    }
    
    
    
private void loadConfig() {
    	
    	//TABLISTPREFIX//
    	getConfig().addDefault("TablistPrefix.Owner", "&4Owner : %player%");
        getConfig().addDefault("TablistPrefix.Admin", "&4Admin : %player%");
    	getConfig().addDefault("TablistPrefix.Dev", "&bDev : %player%");
    	getConfig().addDefault("TablistPrefix.SrMod", "&cSrMod : %player%");
    	getConfig().addDefault("TablistPrefix.Mod", "&cMod : %player%");
    	getConfig().addDefault("TablistPrefix.SrSup", "&9SrSup : %player%");
    	getConfig().addDefault("TablistPrefix.Sup", "&9Sup : %player%");
    	getConfig().addDefault("TablistPrefix.SrBuilder", "&eSrBuilder : %player%");
    	getConfig().addDefault("TablistPrefix.Builder", "&eBuilder : %player%");
    	getConfig().addDefault("TablistPrefix.Youtuber", "&5Youtuber : %player%");
    	getConfig().addDefault("TablistPrefix.Premium", "&6Premium : %player%");
    	getConfig().addDefault("TablistPrefix.Spieler", "&aSpieler : %player%");
    	
    	//Header_Footer//
    	getConfig().addDefault("Tablist.Header", "&aDein Server");
    	getConfig().addDefault("Tablist.Footer", "&eWie gehts?");
    	
		//CHATFORMAT//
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
      
      
  	//ALLE MESSAGES//
  	
  	//COMMAND//
  	
  	getConfig().addDefault("Messages.Reload", "&7[&6Tablist&7] &3Die Tablist wurde&8: &9RELOADED");
  	getConfig().addDefault("Messages.NoPermisson", "&7[&6Tablist&7] &cKeine Permisson!");
  	
  	
  	    // With copyDefaults(true), saveConfig writes every default key missing from the file, so a
  	    // fresh install gets a full config.yml while values already in the file are kept.
  	    getConfig().options().copyDefaults(true);
  	    saveConfig();
  	    
        // Reloading from disk after saving makes the in-memory config match the file just written.
        reloadConfig(); 
    }
    
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Both messages are built on every command, before the command name is checked, with each
    	// ampersand turned into a section sign.
    	String Reload = plugin.getConfig().getString("Messages.Reload");
    	Reload=Reload.replaceAll("&", "§");
    	String NoPerm = plugin.getConfig().getString("Messages.NoPermisson");
    	NoPerm=NoPerm.replaceAll("&", "§");
    	
        if(cmd.getName().equalsIgnoreCase("tablist")) {
            // A sender with Tablist.reload but other arguments, such as /tablist or /tablist foo,
            // gets no reply. Only a single argument equal to reload, in any case, triggers the
            // reload.
            if (sender.hasPermission("Tablist.reload")) {        
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("reload")) {
                    	reloadConfig();
                    	
                    	sender.sendMessage(Reload);
                       
                    }
                }
            }else {
            	sender.sendMessage(NoPerm);
            }
        }
        // Returning true in every case means Bukkit never shows the command's usage text, even for
        // bad arguments.
        return true;
    }

    @Override
    public void onDisable() {
    	
    	Bukkit.getConsoleSender().sendMessage("§7[§6Tablist§7] Die Tablist wurde§8: §cEntladen");
    	
    }
}
