/*
 * Sends each joining player a tab-list header and footer read from config, with every ampersand
 * turned into a section-sign color code.
 */
package de.garmerix.Listener;

import com.connorlinfoot.titleapi.TitleAPI;

import de.garmerix.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Header_footer implements Listener {

	/**
	 * This is read when the listener is built, so Main must set its static instance before
	 * constructing it.
	 */
	private Main plugin = Main.getPlugin();
	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		String Header = plugin.getConfig().getString("Tablist.Header");
		Header=Header.replaceAll("&", "§");
		String Footer = plugin.getConfig().getString("Tablist.Footer");
		Footer=Footer.replaceAll("&", "§");
		
		Player p = e.getPlayer();
		TitleAPI.sendTabTitle(p, Header, Footer);
	}
}
