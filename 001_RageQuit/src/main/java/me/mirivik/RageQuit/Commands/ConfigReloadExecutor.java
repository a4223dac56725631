/*
 * Handles the /rage command, which either reloads the plugin configuration from disk or writes the
 * in-memory configuration back out, depending on its single argument. Senders are split into
 * players and everything else, such as the console. Non-players get their result printed to
 * standard output with no permission check. Players get coloured chat replies and must pass a
 * permission check first. The only plugin calls made are reloadConfig and saveConfig on the
 * instance given at construction.
 */
package me.mirivik.RageQuit.Commands;

import me.mirivik.RageQuit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConfigReloadExecutor implements CommandExecutor {
	
	
	/**
	 * Plugin instance whose configuration this command reloads or saves.
	 */
	private RageQuit plugin;
	
	public ConfigReloadExecutor(RageQuit instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player player = null;
		
		if (sender instanceof Player) {
			player = (Player) sender;
		} 
		// For non-player senders, only exactly one argument equal to "reload" or "save" (in any
		// case) does anything; two or more arguments, or any other word, produce no output.
		if (player == null) {
			if (args.length == 0) {
				System.out.println("[Rage Quit]: Too few Arguments! correct usage is /rage <reload | save>");
			} else if (args.length == 1){
			 if (args[0].equalsIgnoreCase("reload")) {
					plugin.reloadConfig();
					System.out.println("[Rage Quit]: Config was reloaded successfully");
			}	 else if (args[0].equalsIgnoreCase("save")){
				plugin.saveConfig();
				System.out.println("[Rage Quit]: Config was saved successfully");
				
			}
			} 
		}
		
		else {
			
			if (args.length == 0){
				player.sendMessage(ChatColor.RED + "[Rage Quit]: " + ChatColor.WHITE + "Too few Arguments! correct usage is /rage <reload | save>" );
		
			}else if (args.length == 1){
				if (args[0].equalsIgnoreCase("reload")){
					// Reload is allowed with the reload permission node or with operator status.
					if (!player.hasPermission("ragequit.rage.reload") && !player.isOp()) {
						sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
					} else {
					plugin.reloadConfig();
					player.sendMessage(ChatColor.RED + "[Rage Quit]: " + ChatColor.WHITE + "The Config was reload Successfully.");
				}	
				}else if (args[0].equalsIgnoreCase("save")){
					// Save checks only the save permission node; operator status is not consulted
					// in this branch.
					if (player.hasPermission("ragequit.rage.save")) {
					plugin.saveConfig();
					player.sendMessage(ChatColor.RED + "[Rage Quit]: " + ChatColor.WHITE + "The Config was saved Successfully.");
			} else {
				sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
			}
				}
				}		
				
				
			}
		// Returns true on every path, so Bukkit never shows the command's usage text, even for
		// wrong arguments.
		return true;
		}

	}
