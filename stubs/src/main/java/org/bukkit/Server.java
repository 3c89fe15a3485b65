// Stand-in for a Bukkit 1.8 server: not the real one. It loads one plugin from its plugin.yml,
// enables it, runs the console lines that the README lists, and reports each thing a player gets.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<String> log = new ArrayList<String>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final World world = new World(this);
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			report("console message: " + message);
		}
	};

	/** Starts the server with the plugin jar named by the first argument and reads console lines until stop. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.step(line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		server.stop();
	}

	public Server() {
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml through the loader, creates its main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if (declared != null) {
			for (Object name : declared.keySet()) {
				commands.put(name.toString().toLowerCase(), new Command(name.toString()));
			}
		}
		plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description.get("name").toString());
		report("Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.setEnabled(true);
	}

	public void stop() {
		report("Disabling the plugin");
		plugin.setEnabled(false);
	}

	/** One console line: join NAME, /COMMAND, NAME /COMMAND, NAME hold SLOT, NAME right [block], NAME click SLOT|outside, NAME show, tick N. */
	public void step(String line) {
		String[] words = line.trim().split("\\s+");
		String rest = line.trim().substring(words[0].length()).trim();
		Player player = players.get(words[0]);
		if (words[0].equals("join") && words.length == 2) {
			player = new Player(this, words[1], new Location(world, 0, 64, 0, 0, 0));
			players.put(words[1], player);
			report(words[1] + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("tick") && words.length == 2) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				for (Entity entity : new ArrayList<Entity>(world.getEntities())) {
					entity.tick();
				}
				scheduler.tick();
			}
		} else if (words[0].startsWith("/")) {
			dispatchCommand(console, line.trim().substring(1));
		} else if (player == null || words.length < 2) {
			report("unknown line (join the player first?): " + line);
		} else if (rest.startsWith("/")) {
			dispatchCommand(player, rest.substring(1));
		} else if (words[1].equals("hold") && words.length == 3) {
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
		} else if (rest.equals("right") || rest.equals("right block")) {
			Action action = rest.equals("right") ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
			pluginManager.callEvent(new PlayerInteractEvent(player, action, player.getItemInHand()));
		} else if (words[1].equals("click") && words.length == 3) {
			if (player.getOpenInventory() == null) {
				report(words[0] + " has no menu open");
			} else {
				int slot = words[2].equals("outside") ? -999 : Integer.parseInt(words[2]);
				pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot));
			}
		} else if (rest.equals("show")) {
			show(player);
		} else {
			report("unknown line: " + line);
		}
	}

	private void show(Player player) {
		PlayerInventory inventory = player.getInventory();
		report(player.getName() + " holds slot " + inventory.getHeldItemSlot());
		reportSlots(inventory);
		report("  armour (boots, leggings, chestplate, helmet): " + Arrays.toString(inventory.getArmorContents()));
		report("  health " + player.getHealth() + " of " + player.getMaxHealth() + ", food " + player.getFoodLevel()
				+ ", level " + player.getLevel() + ", " + player.getGameMode() + (player.isOp() ? ", op" : ", not op"));
		report("  effects " + player.getActivePotionEffects());
		for (Team team : scoreboardManager.getMainScoreboard().getTeams()) {
			if (team.hasPlayer(player)) {
				report("  team " + team.getName());
			}
		}
	}

	/** Runs a command that plugin.yml declares; returns false for an unknown one. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// The boolean from onCommand is ignored, and every declared command returns true; in
		// Bukkit a false result makes the server send the command's usage text.
		plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** Reports each slot of the inventory that holds an item. */
	public void reportSlots(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				report("  slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	/** Prints a line of what happened and keeps it in the log. */
	public void report(String line) {
		log.add(line);
		System.out.println(line);
	}

	public List<String> getLog() {
		return log;
	}

	/** online-mode in server.properties of the working folder; true without it, as on a new server. */
	public boolean getOnlineMode() {
		// Read from the file at every call, so a file written after start counts; a Bukkit server
		// reads online-mode once at startup.
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream("server.properties")) {
			properties.load(in);
		} catch (IOException e) {
			// no server.properties: the default
		}
		return Boolean.parseBoolean(properties.getProperty("online-mode", "true"));
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Inventory createInventory(Object holder, int size, String title) {
		// The holder is ignored, unlike Bukkit, whose inventory keeps and returns the holder it
		// was created with.
		return new Inventory(size, title);
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
