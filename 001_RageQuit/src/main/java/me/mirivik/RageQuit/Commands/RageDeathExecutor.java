/*
 * Handles /ragedeath, which strikes lightning at a player, kills them and broadcasts the
 * configured RageDeathMsg. With one argument and the "other" permission (or op), the target is the
 * named player. Otherwise the sender kills themselves if they hold the self permission or are op.
 * CauseDamage switches between a visual-only strike and a real strike followed by an explosion of
 * power 2.0. Non-player senders are refused.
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

public class RageDeathExecutor implements CommandExecutor{
	
	private RageQuit plugin;
	public RageDeathExecutor (RageQuit instance) {
		plugin = instance;
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player player = null;
		
		
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		
			
		if (player == null) {
			sender.sendMessage("[RageQuit]: The /ragedeath Command can only be used in-game!");
			
	//First Condition	
		} else if (args.length == 1 && (player.hasPermission("ragequit.ragedeath.other") || player.isOp())) {
				// The name is looked up again by every getPlayer call below rather than stored
				// once; a null result and an offline player both get the same reply.
				if (Bukkit.getServer().getPlayer(args[0]) != null) {
					if (Bukkit.getServer().getPlayer(args[0]).isOnline()) {
						if (!plugin.getConfig().getBoolean("CauseDamage")) {
							Bukkit.getServer().getPlayer(args[0]).getWorld().strikeLightningEffect(Bukkit.getServer().getPlayer(args[0]).getLocation());
							Bukkit.getServer().getPlayer(args[0]).setHealth(0);
							} else {
							Bukkit.getServer().getPlayer(args[0]).getWorld().strikeLightning(Bukkit.getServer().getPlayer(args[0]).getLocation());
							// In damaging mode the explosion follows the real strike, and health
							// is still set to zero afterwards, so the death does not depend on how
							// much damage the blast did.
							Bukkit.getServer().getPlayer(args[0]).getWorld().createExplosion(Bukkit.getServer().getPlayer(args[0]).getLocation(), 2.0F);
							Bukkit.getServer().getPlayer(args[0]).setHealth(0);
							}
						// This broadcast is built inline with the "[RageQuit]: " prefix, while the
						// self branch goes through RageChat.Broadcast and its "[Rage Quit]:"
						// prefix.
						Bukkit.getServer().broadcastMessage(ChatColor.RED + "[RageQuit]: " + ChatColor.YELLOW + Bukkit.getServer().getPlayer(args[0]).getDisplayName() + " " + plugin.getConfig().getString("RageDeathMsg"));
					} else {
						sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username. No RageDeath...");
					}
					
				} else {
					sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username. No RageDeath...");}
					
	//Second Condition		
		} else if (!player.hasPermission("ragequit.ragedeath") && !player.isOp()) {
			sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
			//Third Condition
		} else {
			if (!plugin.getConfig().getBoolean("CauseDamage")) {
				player.getWorld().strikeLightningEffect(player.getLocation());
				player.setHealth(0);
			} else {
				player.getWorld().strikeLightning(player.getLocation());
				player.getWorld().createExplosion(player.getLocation(), 2.0F);
				player.setHealth(0);
			}
			// A missing RageDeathMsg key yields null, which string concatenation turns into the
			// text "null".
			RageChat.Broadcast(player, plugin.getConfig().getString("RageDeathMsg"));	
		}
		return true;
	}

}
