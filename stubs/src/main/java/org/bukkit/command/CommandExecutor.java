// Stand-in of the Bukkit API for the stand-in server in this folder: only what the plug-ins call.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
