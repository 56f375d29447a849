package de.garmerix.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Colored chat: every '&' in a chat message becomes the '§' color marker.
 */
public class Farbiger_Chat implements Listener{

	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		String message = e.getMessage();
		// Neither '&' nor '§' is special as a regex or a replacement, so "&ahi" simply becomes
		// "§ahi".
		message=message.replaceAll("&", "§");
		e.setMessage(message);
	}
}
