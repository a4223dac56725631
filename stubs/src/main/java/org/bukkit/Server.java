// Stand-in of the Bukkit API's Server and of the Minecraft server that loads a plug-in: it reads
// the jar's plugin.yml, enables the plug-in, then runs typed lines and prints each effect.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Every line printed, without colour codes. */
	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private final File folder;
	private final World world = new World(this, "world");
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console = message -> print("to console: " + message);
	private JavaPlugin plugin;

	/** A server whose plug-ins keep their data under folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	/** java -jar server.jar PLUGIN.jar, then typed lines until stop or the end of input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		URL jar = new File(args[0]).toURI().toURL();
		server.load(new URLClassLoader(new URL[] { jar }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	/** Creates the plug-in that plugin.yml names, through loader, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Command> commands = new HashMap<String, Command>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (String command : declared.keySet()) {
			commands.put(command, new Command(plugin, (String) declared.get(command).get("usage")));
		}
		plugin.init(this, new File(folder, "plugins" + File.separator + name), commands);
		print("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** Runs one typed line on the main thread; false after stop. */
	public boolean handle(String line) {
		try {
			return scheduler.callSyncMethod(plugin, () -> runLine(line)).get();
		} catch (InterruptedException | ExecutionException e) {
			throw new IllegalStateException(e.getCause() == null ? e : e.getCause());
		}
	}

	private boolean runLine(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			List<String> rest = Arrays.asList(words).subList(2, words.length);
			Location spawn = new Location(world, 16 * players.size(), 64, 0);
			players.put(words[1], new Player(this, words[1], rest.contains("op"), rest, spawn));
			print(words[1] + " joined");
		} else if (words[0].startsWith("/")) {
			run(console, words, 0);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			Player player = getPlayer(words[0]);
			if (player == null) {
				print(words[0] + " is not online");
			} else {
				run(player, words, 1);
			}
		} else if (!line.isBlank()) {
			print("Type join NAME [op] [permission ...], [NAME] /command [args], or stop");
		}
		return true;
	}

	private void run(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = plugin.getCommand(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	/** Prints a line of what happens, as the console shows it. */
	public void print(String line) {
		line = line.replaceAll("\u00A7.", "");
		events.add(line);
		System.out.println(line);
	}

	public void broadcastMessage(String message) {
		print("broadcast: " + message);
	}

	public List<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	/** The online player of that name, else null. */
	public Player getPlayer(String name) {
		for (Player player : getOnlinePlayers()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
