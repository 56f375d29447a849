/*
 * Sets each joining player's tab-list name from a ranked set of config templates. All twelve
 * templates are read and filled in first: ampersands become section-sign color codes and %player%
 * becomes the player's display name. Then permission checks run from owner downward. The first
 * permission held picks the template, and a player with none gets the Spieler entry.
 */
package de.garmerix.Listener;

import de.garmerix.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Tablistprefix implements Listener {

	private Main plugin = Main.getPlugin();
	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		// When the file lacks a key, getString falls back to the default added in Main.loadConfig,
		// so each template read here has text.
		String Owner = plugin.getConfig().getString("TablistPrefix.Owner");
		Owner=Owner.replaceAll("&", "§");
		// The ampersand pass runs before the name is inserted, so an ampersand inside a display
		// name is left as is. For example, "&4Owner : %player%" for Steve becomes "§4Owner :
		// Steve".
		Owner=Owner.replaceAll("%player%", p.getDisplayName());
		
		String Admin = plugin.getConfig().getString("TablistPrefix.Admin");
		Admin=Admin.replaceAll("&", "§");
		Admin=Admin.replaceAll("%player%", p.getDisplayName());
		
		String Dev = plugin.getConfig().getString("TablistPrefix.Dev");
		Dev=Dev.replaceAll("&", "§");
		Dev=Dev.replaceAll("%player%", p.getDisplayName());
		
		String SrMod = plugin.getConfig().getString("TablistPrefix.SrMod");
		SrMod=SrMod.replaceAll("&", "§");
		SrMod=SrMod.replaceAll("%player%", p.getDisplayName());
		
		String Mod = plugin.getConfig().getString("TablistPrefix.Mod");
		Mod=Mod.replaceAll("&", "§");
		Mod=Mod.replaceAll("%player%", p.getDisplayName());
		
		String SrSup = plugin.getConfig().getString("TablistPrefix.SrSup");
		SrSup=SrSup.replaceAll("&", "§");
		SrSup=SrSup.replaceAll("%player%", p.getDisplayName());
		
		String Sup = plugin.getConfig().getString("TablistPrefix.Sup");
		Sup=Sup.replaceAll("&", "§");
		Sup=Sup.replaceAll("%player%", p.getDisplayName());
		
		String SrBuilder = plugin.getConfig().getString("TablistPrefix.SrBuilder");
		SrBuilder=SrBuilder.replaceAll("&", "§");
		SrBuilder=SrBuilder.replaceAll("%player%", p.getDisplayName());
		
		
		String Builder = plugin.getConfig().getString("TablistPrefix.Builder");
		Builder=Builder.replaceAll("&", "§");
		Builder=Builder.replaceAll("%player%", p.getDisplayName());
		
		String Youtuber = plugin.getConfig().getString("TablistPrefix.Youtuber");
		Youtuber=Youtuber.replaceAll("&", "§");
		Youtuber=Youtuber.replaceAll("%player%", p.getDisplayName());
		
		String Premium = plugin.getConfig().getString("TablistPrefix.Premium");
		Premium=Premium.replaceAll("&", "§");
		Premium=Premium.replaceAll("%player%", p.getDisplayName());
		
		String Spieler = plugin.getConfig().getString("TablistPrefix.Spieler");
		Spieler=Spieler.replaceAll("&", "§");
		Spieler=Spieler.replaceAll("%player%", p.getDisplayName());
		
		// Branch order sets precedence. A player holding both tablist.admin and tablist.mod
		// matches admin first and gets the Admin template, and later branches are not checked.
		if(p.hasPermission("tablist.owner")) {
			p.setPlayerListName(Owner);
		}else if(p.hasPermission("tablist.admin")) {
			p.setPlayerListName(Admin);
		}else if(p.hasPermission("tablist.dev")) {
			p.setPlayerListName(Dev);
		}else if(p.hasPermission("tablist.srmod")) {
			p.setPlayerListName(SrMod);
		}else if(p.hasPermission("tablist.mod")) {
			p.setPlayerListName(Mod);
		}else if(p.hasPermission("tablist.srsup")) {
			p.setPlayerListName(SrSup);
		}else if(p.hasPermission("tablist.sup")) {
			p.setPlayerListName(Sup);
		}else if(p.hasPermission("tablist.srbuilder")) {
			p.setPlayerListName(SrBuilder);
		}else if(p.hasPermission("tablist.builder")) {
			p.setPlayerListName(Builder);
		}else if(p.hasPermission("tablist.youtuber")) {
			p.setPlayerListName(Youtuber);
		}else if(p.hasPermission("tablist.premium")) {
			p.setPlayerListName(Premium);
		}else {
			p.setPlayerListName(Spieler);
		}
		
	}
}
