/*
 * Sets the chat line format for each message from the plugin config, based on the sender's
 * highest-ranked permission. On every chat event it reads twelve format strings and turns the &
 * color marker and the player and message placeholders into format syntax. It then tests
 * permissions in a fixed order, and the first match sets the format.
 */
package de.garmerix.Listener;

import de.garmerix.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * As a Bukkit listener it changes only the event's format string, so the message text and
 * recipients stay as the event carries them.
 */
public class Chatlistener implements Listener{
	
	/**
	 * The plugin is read once, when the listener is constructed, so Main.getPlugin() must already
	 * return the instance by then.
	 */
	private Main plugin = Main.getPlugin();

	// Placeholders become the event's format arguments: %1$s is the display name, %2$s the message
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Each Chatformat key must exist, since getString yields null for a missing key and the
		// replaceAll calls then throw.
		String owner = plugin.getConfig().getString("Chatformat.Owner");
		// Every & is replaced, including one meant as plain text, so "Tom & Co" would turn into
		// "Tom § Co".
		owner=owner.replaceAll("&", "§");
		// In a replaceAll replacement, \$ inserts a literal dollar, so "&7%player%: %message%"
		// ends as "§7%1$s: %2$s".
		owner=owner.replaceAll("%player%", "%1\\$s");
		owner=owner.replaceAll("%message%", "%2\\$s");
		String admin = plugin.getConfig().getString("Chatformat.Admin");
		admin=admin.replaceAll("&", "§");
		admin=admin.replaceAll("%player%", "%1\\$s");
		admin=admin.replaceAll("%message%", "%2\\$s");
		String dev = plugin.getConfig().getString("Chatformat.Dev");
		dev=dev.replaceAll("&", "§");
		dev=dev.replaceAll("%player%", "%1\\$s");
		dev=dev.replaceAll("%message%", "%2\\$s");
		String srmod = plugin.getConfig().getString("Chatformat.SrMod");
		srmod=srmod.replaceAll("&", "§");
		srmod=srmod.replaceAll("%player%", "%1\\$s");
		srmod=srmod.replaceAll("%message%", "%2\\$s");
		String mod = plugin.getConfig().getString("Chatformat.Mod");
		mod=mod.replaceAll("&", "§");
		mod=mod.replaceAll("%player%", "%1\\$s");
		mod=mod.replaceAll("%message%", "%2\\$s");
		String srsup = plugin.getConfig().getString("Chatformat.SrSup");
		srsup=srsup.replaceAll("&", "§");
		srsup=srsup.replaceAll("%player%", "%1\\$s");
		srsup=srsup.replaceAll("%message%", "%2\\$s");
		String sup = plugin.getConfig().getString("Chatformat.Sup");
		sup=sup.replaceAll("&", "§");
		sup=sup.replaceAll("%player%", "%1\\$s");
		sup=sup.replaceAll("%message%", "%2\\$s");
		String srbuilder = plugin.getConfig().getString("Chatformat.SrBuilder");
		srbuilder=srbuilder.replaceAll("&", "§");
		srbuilder=srbuilder.replaceAll("%player%", "%1\\$s");
		srbuilder=srbuilder.replaceAll("%message%", "%2\\$s");
		String builder = plugin.getConfig().getString("Chatformat.Builder");
		builder=builder.replaceAll("&", "§");
		builder=builder.replaceAll("%player%", "%1\\$s");
		builder=builder.replaceAll("%message%", "%2\\$s");
		String youtuber = plugin.getConfig().getString("Chatformat.Youtuber");
		youtuber=youtuber.replaceAll("&", "§");
		youtuber=youtuber.replaceAll("%player%", "%1\\$s");
		youtuber=youtuber.replaceAll("%message%", "%2\\$s");
		String premium = plugin.getConfig().getString("Chatformat.Premium");
		premium=premium.replaceAll("&", "§");
		premium=premium.replaceAll("%player%", "%1\\$s");
		premium=premium.replaceAll("%message%", "%2\\$s");
		String spieler = plugin.getConfig().getString("Chatformat.Spieler");
		spieler=spieler.replaceAll("&", "§");
		spieler=spieler.replaceAll("%player%", "%1\\$s");
		spieler=spieler.replaceAll("%message%", "%2\\$s");
		// The first matching permission wins, so a player holding both chat.admin and chat.mod
		// gets the Admin format.
		if(p.hasPermission("chat.owner")) {
			e.setFormat(owner);
		}else if(p.hasPermission("chat.admin")) {
			e.setFormat(admin);
		}else if(p.hasPermission("chat.dev")) {
			e.setFormat(dev);
		}else if(p.hasPermission("chat.srmod")) {
			e.setFormat(srmod);
		}else if(p.hasPermission("chat.mod")) {
			e.setFormat(mod);
		}else if(p.hasPermission("chat.srsup")) {
			e.setFormat(srsup);
		}else if(p.hasPermission("chat.sup")) {
			e.setFormat(sup);
		}else if(p.hasPermission("chat.srbuilder")) {
			e.setFormat(srbuilder);
		}else if(p.hasPermission("chat.builder")) {
			e.setFormat(builder);
		}else if(p.hasPermission("chat.youtuber")) {
			e.setFormat(youtuber);
		}else if(p.hasPermission("chat.premium")) {
			e.setFormat(premium);
		}else {
			// A player with none of the eleven permissions gets the Spieler format.
			e.setFormat(spieler);
		}
	}
}
