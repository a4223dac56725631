/*
 * Handles /rageinfo by sending a player sender to RageChat.DisplayRageQuit, while any other
 * sender, such as the console, gets an in-game-only notice.
 */
package me.mirivik.RageQuit.Commands;

import me.mirivik.RageQuit.RageChat;
import me.mirivik.RageQuit.RageQuit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RageInfoExecutor implements CommandExecutor {
	
	private RageQuit plugin;
	public RageInfoExecutor(RageQuit instance) {
		plugin = instance;
	}
	
	
	/**
	 * RageChat.DisplayRageQuit holds the only permission check.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player player = null;
		
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		
		if (player == null) {
			sender.sendMessage("[RageQuit]: The /rageinfo Command can only be used in-game!");
		} else {
			RageChat.DisplayRageQuit(player);
		}
		// Returning true even for the console keeps the server from also sending the command's
		// usage text.
		return true;
	}

}
