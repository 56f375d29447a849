// Stand-in for the Bukkit server API: the console, or the base of a player.
package org.bukkit.command;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class CommandSender {

	/** null for the console, which has every permission. */
	private final Set<String> permissions;

	public CommandSender(Collection<String> permissions) {
		this.permissions = permissions == null ? null
				: permissions.stream().map(p -> p.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
	}

	/** Ignores case, as Bukkit does. */
	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission.toLowerCase(Locale.ROOT));
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
