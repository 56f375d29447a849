package de.garmerix.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin as the stand-in server loads it, from plugin.yml, with the lines a user types.
 */
class MainTest {

	@TempDir
	File folder;
	/**
	 * Kept so restore can undo the redirect made in start; otherwise later tests would print into
	 * a stale buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Stays null until start runs, so a test can call start itself and edit the file enable wrote
	 * before any line runs.
	 */
	private Server server;

	private Path config() {
		// JavaPlugin keeps config.yml in plugins/<name>/, with the name taken from plugin.yml, so
		// this path must match that name.
		return folder.toPath().resolve("plugins/Tablist/config.yml");
	}

	private void start() throws Exception {
		// Redirected before load so the message printed by onEnable lands in the buffer.
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(folder);
		server.load(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		if (server == null) {
			start();
		}
		// With no lines, the reader is empty and the server goes straight to disabling.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString(UTF_8);
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	@Test
	void enableWritesEveryDefault() throws Exception {
		assertTrue(run().startsWith("§7[§6Tablist§7] Die Tablist wurde§8: §aGELADEN\n"));
		String yml = Files.readString(config());
		for (String key : new String[] { "Spieler: '&aSpieler", "Footer: '&eWie", "Premium: '&6%player%", "NoPermisson:" }) {
			assertTrue(yml.contains(key), key);
		}
	}

	@Test
	void enableKeepsValuesInTheFile() throws Exception {
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "Tablist:\n  Header: '&bMein Server'\n");
		// The file holds only Header, so saving keeps that value and adds the missing Footer
		// default.
		String printed = run("join Alice");
		assertTrue(printed.contains("[Alice] tab list header: §bMein Server\n[Alice] tab list footer: §eWie gehts?\n"));
		assertTrue(Files.readString(config()).contains("Header: '&bMein Server'\n  Footer: '&eWie gehts?'"));
	}

	@Test
	void tablistNameFromFirstMatchingPermission() throws Exception {
		// Alice lists admin first but gets Owner, so the plugin's own order of checks decides, not
		// the join order.
		String printed = run("join Alice tablist.admin tablist.owner tablist.mod", "join Bob");
		assertTrue(printed.contains("[Alice] tab list name: §4Owner : Alice\n"));
		assertTrue(printed.contains("[Bob] tab list name: §aSpieler : Bob\n"));
	}

	@Test
	void headerAndFooterOnJoin() throws Exception {
		assertTrue(run("join Alice").contains("[Alice] tab list header: §aDein Server\n[Alice] tab list footer: §eWie gehts?\n"));
	}

	@Test
	void reloadReadsTheEditedFileButRepliesWithTheOldText() throws Exception {
		start();
		Files.writeString(config(), Files.readString(config()).replace("&aSpieler", "&bGast").replace("RELOADED", "NEU"));
		String printed = run("cmd console tablist reload", "join Bob");
		assertTrue(printed.contains("\n§7[§6Tablist§7] §3Die Tablist wurde§8: §9RELOADED\n"));
		assertTrue(printed.contains("[Bob] tab list name: §bGast : Bob\n"));
	}

	@Test
	void reloadNeedsThePermissionAndOneReloadArgument() throws Exception {
		// The console has every permission, yet a missing argument or an extra one prints nothing.
		String printed = run("join Bob", "cmd Bob tablist reload", "cmd Bob tablist", "cmd console tablist", "cmd console tablist reload now");
		String noPermission = "[Bob] §7[§6Tablist§7] §cKeine Permisson!\n";
		assertTrue(printed.endsWith(noPermission + noPermission + "§7[§6Tablist§7] Die Tablist wurde§8: §cEntladen\n"));
	}

	@Test
	void chatFormatFromFirstMatchingPermission() throws Exception {
		String printed = run("join Alice chat.mod chat.owner", "join Bob", "chat Alice hallo", "chat Bob hi");
		assertTrue(printed.contains("\n§4Alice §7: §fhallo\n§aBob §7: §fhi\n"));
	}

	@Test
	void coloredChat() throws Exception {
		assertTrue(run("join Alice chat.mod", "chat Alice &ahallo &lWelt").contains("\n§cAlice §7: §f§ahallo §lWelt\n"));
	}

	@Test
	void disable() throws Exception {
		// stop ends the input, so Bob never joins.
		assertTrue(run("join Alice", "stop", "join Bob").endsWith("[Alice] tab list footer: §eWie gehts?\n§7[§6Tablist§7] Die Tablist wurde§8: §cEntladen\n"));
	}
}
