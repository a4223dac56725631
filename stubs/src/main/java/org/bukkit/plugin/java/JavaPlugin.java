// Stand-in of the Bukkit API for the stand-in server in this folder: the base of a plug-in, with
// its commands, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin implements CommandExecutor {

	private Server server;
	private File dataFolder;
	private Map<String, Command> commands;
	private YamlConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public void init(Server server, File dataFolder, Map<String, Command> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** The command that plugin.yml declares under this name, else null. */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml in the data folder, with the plug-in's bundled config.yml as defaults. */
	public void reloadConfig() {
		config = new YamlConfiguration();
		YamlConfiguration defaults = new YamlConfiguration();
		File file = new File(dataFolder, "config.yml");
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (bundled != null) {
				defaults.load(new InputStreamReader(bundled, StandardCharsets.UTF_8));
			}
			if (file.exists()) {
				config.load(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		config.setDefaults(defaults);
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
