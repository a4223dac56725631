/*
 * Handles /ragequit: lightning strikes a player, a broadcast posts the configured RageQuitMsg
 * after their display name, and that player is kicked. One argument targets the named online
 * player and needs the "other" permission or op. No arguments targets the sender and needs the
 * self permission or op. CauseDamage selects visual-only or real lightning, and non-player senders
 * are refused.
 */
package me.mirivik.RageQuit.Commands;

import me.mirivik.RageQuit.RageChat;
import me.mirivik.RageQuit.RageQuit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RageQuitExecutor implements CommandExecutor {
		
		private RageQuit plugin;
		public RageQuitExecutor(RageQuit instance) {
			plugin = instance;
		}
		
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			Player player = null;
			
			if (sender instanceof Player) {
				player = (Player) sender;
			}
			
				
				
			if (player == null) {
				sender.sendMessage("[RageQuit]: The /ragequit Command can only be used in-game!");
				
				// First Condition
			} else if (args.length == 1) {
				if (player.hasPermission("ragequit.ragequit.other") || player.isOp()) {
					if (Bukkit.getServer().getPlayer(args[0]) != null) {
						if (Bukkit.getServer().getPlayer(args[0]).isOnline()) {
							if (!plugin.getConfig().getBoolean("CauseDamage")) {
								Bukkit.getServer().getPlayer(args[0]).getWorld().strikeLightningEffect(Bukkit.getServer().getPlayer(args[0]).getLocation());
							} else {
								Bukkit.getServer().getPlayer(args[0]).getWorld().strikeLightning(Bukkit.getServer().getPlayer(args[0]).getLocation());
							}
							Bukkit.getServer().broadcastMessage(ChatColor.RED + "[RageQuit]: " + ChatColor.YELLOW + Bukkit.getServer().getPlayer(args[0]).getDisplayName() + " " + plugin.getConfig().getString("RageQuitMsg"));
							// The broadcast above resolves the target by name, and an offline
							// player is not returned by getPlayer, so the broadcast must come
							// before this kick.
							Bukkit.getServer().getPlayer(args[0]).kickPlayer("You Just Got RageKicked");
						} else {
							sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username.");
						}
						
					} else {
						sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username.");
					}

		// Second Condition	
				} else {
					sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
				}
			
		 //Third Condition	
			} else if (args.length == 0 && (player.hasPermission("ragequit.ragequit") || player.isOp())) {
				if (!plugin.getConfig().getBoolean("CauseDamage")) {
					player.getWorld().strikeLightningEffect(player.getLocation());
				} else {
					player.getWorld().strikeLightning(player.getLocation());
				}
				RageChat.Broadcast(player, plugin.getConfig().getString("RageQuitMsg"));
				// The kick reason is the command label the sender typed, e.g. "ragequit" or
				// whichever alias was used.
				player.kickPlayer(label);
			} else {
				sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
			}
				return true;
		}
		
	}
