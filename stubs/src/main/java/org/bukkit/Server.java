// Stand-in for the Minecraft server, a host program that is not rebuilt. In the folder where it
// starts, it loads every jar in plugins/ from its plugin.yml and enables it, then reads console
// lines until "stop" or the end of input, and disables the plugins:
//   join NAME [PERMISSION...]            a player with those permissions joins
//   chat NAME TEXT...                    the player chats; the line is printed in the event's format
//   cmd NAME|console COMMAND [ARG...]    that player or the console runs a plugin's command
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender(null);
	private final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	/** Replaces the server that ran before; folder holds plugins/. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	/** Creates the main class that plugin.yml in this class loader names, and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if (declared != null) {
			for (Object command : declared.keySet()) {
				commands.put(command.toString().toLowerCase(Locale.ROOT), plugin);
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				line(line.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private void line(String line) throws Exception {
		String[] words = line.split(" +");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(words[1]), line.split(" +", 3)[2]);
			// In this stub the event runs on the console thread, unlike Bukkit, which usually
			// fires it off the main thread.
			pluginManager.callEvent(event);
			System.out.println(String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage()));
		} else if (words[0].equals("cmd")) {
			CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
			JavaPlugin plugin = commands.get(words[2].toLowerCase(Locale.ROOT));
			if (plugin == null) {
				sender.sendMessage("Unknown command.");
			} else {
				// The returned boolean is ignored in this stub, unlike Bukkit, which shows the
				// command's usage when onCommand returns false.
				plugin.onCommand(sender, new Command(words[2]), words[2], Arrays.copyOfRange(words, 3, words.length));
			}
		} else if (!line.isEmpty()) {
			System.out.println("Unknown console line: " + line);
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(new File("."));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
