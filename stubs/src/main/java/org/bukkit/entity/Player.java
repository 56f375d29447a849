// Stand-in for the Bukkit server API: what a player is shown is printed with its name in front.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final String name;

	public Player(String name, Collection<String> permissions) {
		super(permissions);
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public void setPlayerListName(String name) {
		sendMessage("tab list name: " + name);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		sendMessage("tab list header: " + header);
		sendMessage("tab list footer: " + footer);
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}
}
