/*
 * Plugin entry point. Each command executor is built as a field when the plugin object is
 * constructed, receiving this plugin so it can read the shared configuration. The executors are
 * bound to their commands on enable. The config is written on enable after defaults are merged,
 * and saved again on disable.
 */
package me.mirivik.RageQuit;

import me.mirivik.RageQuit.Commands.ConfigReloadExecutor;
import me.mirivik.RageQuit.Commands.GodlyRageExecutor;
import me.mirivik.RageQuit.Commands.RageDeathExecutor;
import me.mirivik.RageQuit.Commands.RageInfoExecutor;
import me.mirivik.RageQuit.Commands.RageQuitExecutor;

import org.bukkit.plugin.java.JavaPlugin;

public class RageQuit extends JavaPlugin {

	private RageQuitExecutor ragequitExecutor = new RageQuitExecutor(this);
	private RageDeathExecutor ragedeathExecutor = new RageDeathExecutor(this);
	private RageInfoExecutor rageinfoExecutor = new RageInfoExecutor(this);
	private GodlyRageExecutor godlyRageExecutor = new GodlyRageExecutor(this);
	private ConfigReloadExecutor configreloadExecutor = new ConfigReloadExecutor(this);

	public void onDisable() {
		// Writes the in-memory config, including anything loaded by a /rage reload, back to disk
		// at shutdown.
		saveConfig();
	}
	public void onEnable() {
		
		// getCommand returns null for a name not declared in the plugin's plugin.yml, so each of
		// these five names must be declared there.
		getCommand("ragequit").setExecutor(ragequitExecutor);
		getCommand("ragedeath").setExecutor(ragedeathExecutor);
		getCommand("rageinfo").setExecutor(rageinfoExecutor);
		getCommand("godrage").setExecutor(godlyRageExecutor);
		getCommand("rage").setExecutor(configreloadExecutor);	
		// With copyDefaults on, the save below writes any default keys missing from config.yml, so
		// a fresh install gets a complete file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
