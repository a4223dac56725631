package me.mirivik.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RageChat {

	/**
	 * This Method Gets A Player And A Message To Broadcast Out To Server
	 * @param player
	 * @param str
	 */
	public static void Broadcast(Player player, String str) {
		// Result reads "[Rage Quit]: <display name> <str>", for example "[Rage Quit]: Steve Has
		// Rage Quit!!". Display name, not login name, so nicknames show.
		player.getServer().broadcastMessage(ChatColor.RED + "[Rage Quit]:" + ChatColor.YELLOW + " " + player.getDisplayName() + " " + str);
	}

	/**
	 * This Command Will Send Player A List of Commands When They Choose The /Rageinfo 
	 * @param player
	 */
	public static void DisplayRageQuit(Player player) {
		// This permission check is the only gate for /rageinfo, because onCommand passes the
		// player straight through.
		if(player.hasPermission("ragequit.rageinfo")){
			player.sendMessage(ChatColor.RED + "[Rage Quit]: Here Is Some Info On RageQuit.");
			player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.RED + "plugindev42");
			player.sendMessage(ChatColor.GRAY + "Current Version: " + ChatColor.RED + "0.7");
			player.sendMessage(ChatColor.GRAY + "Commands:");
			player.sendMessage(ChatColor.GOLD + "/ragequit "+ ChatColor.WHITE + "- " + ChatColor.RED + "Makes you RageQuit Leaving a Message!");
			player.sendMessage(ChatColor.GOLD + "/ragequit <Player> "+ ChatColor.WHITE + "- " + ChatColor.RED + "Makes you RageQuit Others Leaving a Message!");
			player.sendMessage(ChatColor.GOLD + "/ragedeath "+ ChatColor.WHITE + "- " + ChatColor.RED + "Allows you to kill yourself!! So much pleasure!");
			player.sendMessage(ChatColor.GOLD + "/ragedeath <Player> "+ ChatColor.WHITE + "- " + ChatColor.RED + "Allows you to kill someone else!! Get thier belongings!");
		}else{
			player.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
		}
	}
}
