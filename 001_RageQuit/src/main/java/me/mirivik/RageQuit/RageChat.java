/*
 * Static chat helpers shared by the command executors, keeping no state. One posts a rage message
 * to the whole server, prefixed with the player's display name. The other sends a single player a
 * permission-gated listing of the plugin's commands.
 */
package me.mirivik.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RageChat {


	/**
	 * For display name Alex and message "has left in a fury", every player sees a red "[Rage
	 * Quit]:" then yellow "Alex has left in a fury"; a null message shows as "null".
	 */
	public static void Broadcast(Player player, String message) {
		player.getServer().broadcastMessage(ChatColor.RED + "[Rage Quit]:" + ChatColor.YELLOW + " " + player.getDisplayName() + " " + message );
	}
	/**
	 * Only the ragequit.rageinfo node is checked; the info lines go to the requesting player
	 * alone, in the order written.
	 */
	public static void DisplayRageQuit(Player player) {

		if (player.hasPermission("ragequit.rageinfo")) {
			player.sendMessage(ChatColor.RED + "[Rage Quit]: Here Is Some Info On RageQuit.");
			player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.RED + "ragedev");
			player.sendMessage(ChatColor.GRAY + "Current Version: " + ChatColor.RED + "1.0");
			player.sendMessage(ChatColor.GRAY + "Commands:");
			player.sendMessage(ChatColor.GOLD + "/ragequit " + ChatColor.WHITE + "- " + ChatColor.RED + "Makes you RageQuit Leaving a Message!");
			player.sendMessage(ChatColor.GOLD + "/ragequit <Player> "  + ChatColor.WHITE + "- " + ChatColor.RED + "Makes you RageQuit Others Leaving a Message!");
			player.sendMessage(ChatColor.GOLD + "/ragedeath " + ChatColor.WHITE + "- " + ChatColor.RED + "Allows you to kill yourself!! So much pleasure!");
			player.sendMessage(ChatColor.GOLD + "/ragedeath <Player> " + ChatColor.WHITE + "- " + ChatColor.RED + "Allows you to kill someone else!! Get thier belongings!");
		} else {
		player.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
		}
	}
}
