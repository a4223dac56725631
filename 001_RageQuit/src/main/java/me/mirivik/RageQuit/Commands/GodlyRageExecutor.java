/*
 * Handles /godrage: a permitted player makes lightning strike every online player and starts a
 * thunderstorm in each one's world. It then broadcasts the configured GodRageMsg, and the sender
 * is kicked. Non-player senders are refused. The CauseDamage config flag chooses between harmless
 * visual lightning and real lightning. Each storm is cleared by a task the scheduler runs on the
 * main thread 300 ticks later.
 */
package me.mirivik.RageQuit.Commands;

import me.mirivik.RageQuit.RageQuit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodlyRageExecutor implements CommandExecutor{
	
	private RageQuit plugin;
	public GodlyRageExecutor (RageQuit instance) {
		plugin = instance;
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player player = null;
		
		
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		
			
			
		if (player == null) {
			sender.sendMessage("[RageQuit]: The /godrage Command can only be used in-game!");
		} else {
			if (player.hasPermission("ragequit.godrage") || player.isOp()) {
				// The loop variable is final so the anonymous Runnable can capture it; the task
				// calls getWorld when it runs, so it clears whatever world that player is in at
				// that time.
				for(final Player onlinePlayer : player.getServer().getOnlinePlayers()) {
				// The flag is read once per online player; a missing key reads as false, which
				// gives the damage-free effect.
				if (!plugin.getConfig().getBoolean("CauseDamage")) {
				onlinePlayer.getWorld().strikeLightningEffect(onlinePlayer.getLocation());
				} else {
			
						onlinePlayer.getWorld().strikeLightning(onlinePlayer.getLocation());
					}
					onlinePlayer.getWorld().setStorm(true);
					onlinePlayer.getWorld().setThundering(true);
					// clear the storm again after 300 ticks
					onlinePlayer.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
						onlinePlayer.getWorld().setStorm(false);
						onlinePlayer.getWorld().setThundering(false);
						}
						},300L);
					}
				player.getServer().broadcastMessage(ChatColor.RED + "[Rage Quit]: " + ChatColor.YELLOW + plugin.getConfig().getString("GodRageMsg"));
				// The sender is among the online players, so they are struck too before this kick.
				player.kickPlayer("You Have Just GodRaged!");
				return true;
				}
				else {
					
					sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
				}
			}
			return true;
		}
	}
