// Stand-in of the Bukkit API for the stand-in server in this folder: a command that a plug-in's
// plugin.yml declares.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

	private final JavaPlugin plugin;
	private final String usage;
	private CommandExecutor executor;

	public Command(JavaPlugin plugin, String usage) {
		this.plugin = plugin;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor, or the plug-in's onCommand where none is set; false sends the usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		CommandExecutor handler = executor == null ? plugin : executor;
		if (!handler.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
