/*
 * Handles the /ragequit, /rageinfo and /ragedeath commands for players, using RageQuitConfig for
 * the broadcast messages and RageChat for self-targeted broadcasts and the info listing. onEnable
 * builds the config, and onCommand reads it, so commands depend on the plugin having been enabled
 * first. Each command either targets the sender or, with one argument and the "other" permission
 * or op, a named online player.
 */
package me.mirivik.RageQuit;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RageQuit extends JavaPlugin 
{
   public String PluginDirPath;
   public File configFile;
   public RageQuitConfig config;
   private Logger log = Logger.getLogger("Minecraft");

   public void onDisable()
   {
	this.log.info("[RageQuit] RageQuit version 0.8 is now Disabled!");
   }
  
   public void onEnable()
   {
	this.log.info("[RAGE QUIT] RageQuit Version 0.8 Has Been Enabled. Rage Kick Some Players!");
	
	// The config file sits in the plugin's data folder, and RageQuitConfig creates it with
	// defaults if it is absent.
	this.PluginDirPath = getDataFolder().getAbsolutePath();
	this.configFile = new File(this.PluginDirPath + File.separator + "config.yml");
	this.config = new RageQuitConfig(this.configFile);
   }
  
   public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
   {
	// Returning false for console or other non-player senders makes Bukkit show the command's
	// usage text instead of running it.
	if (!(sender instanceof Player)) {
	   return false;
	}
	Player player = (Player)sender;

	if (commandLabel.equalsIgnoreCase("ragequit")) {
	   // The target branch needs exactly one argument and the "other" permission or op; e.g.
	   // "/ragequit Bob" from a player with only ragequit.ragequit falls through and kicks the
	   // sender.
	   if ((args.length == 1) && ((player.hasPermission("ragequit.ragequit.other")) || (player.isOp()))) {
		// getPlayer gives null when no online player matches, and the null check and the isOnline
		// check send the same reply.
		if (Bukkit.getServer().getPlayer(args[0]) != null) {
		   if (Bukkit.getServer().getPlayer(args[0]).isOnline()) {
			Bukkit.getServer().getPlayer(args[0]).kickPlayer("You Just Got RageKicked");
			// The broadcast uses the name as typed in args[0], not the matched player's name.
			getServer().broadcastMessage(ChatColor.RED + "[RageQuit] " + ChatColor.YELLOW + args[0] + " " + this.config.getString("RageQuitMsg")); 
		}else{
		     sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username.");
        	}
	    }else{
	       sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username.");
	     }
	}else if ((player.hasPermission("ragequit.ragequit") ) || (player.isOp())){
	   // The broadcast is sent before the kick while the sender is still online.
	   player.getWorld().strikeLightning(player.getLocation());
	   RageChat.Broadcast(player, this.config.getString("RageQuitMsg"));
	   player.kickPlayer(commandLabel);
	}else{
	   sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
	}
     }else if (commandLabel.equalsIgnoreCase("rageinfo")){
       RageChat.DisplayRageQuit(player);
     }else if (commandLabel.equalsIgnoreCase("ragedeath")) {
	// Mirrors the ragequit branching: one argument with ragedeath.other or op targets another
	// player, and anything else falls back to the sender.
	if ((args.length == 1) && ((player.hasPermission("ragequit.ragedeath.other")) || (player.isOp()))){
	   if (Bukkit.getServer().getPlayer(args[0]) != null) {
		if (Bukkit.getServer().getPlayer(args[0]).isOnline()){
		   Bukkit.getServer().getPlayer(args[0]).getWorld().strikeLightning(getServer().getPlayer(args[0]).getLocation());
		   // The explosion of power 2.0F at the target's location can also hit nearby players and
		   // blocks.
		   Bukkit.getServer().getPlayer(args[0]).getWorld().createExplosion(getServer().getPlayer(args[0]).getLocation(), 2.0F);
		   // Health 0 kills the target after the lightning and explosion.
		   Bukkit.getServer().getPlayer(args[0]).setHealth(0);
	   	   getServer().broadcastMessage(ChatColor.RED + "[RageQuit] " + ChatColor.YELLOW + args[0] + " " + this.config.getString("RageDeathMsg"));
		}else{
		   sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username. No RageDeath...");
		}
            }else{
		sender.sendMessage(ChatColor.RED + "[Rage Quit] " + ChatColor.GOLD + args[0] + " Is Not Online Or Is The Incorrect Username. No RageDeath...");
	    }
       }else if ((player.hasPermission("ragequit.ragedeath")) || (player.isOp())){
          player.getWorld().strikeLightning(player.getLocation());
          player.getWorld().createExplosion(player.getLocation(),2.0F);
          player.setHealth(0);
	  RageChat.Broadcast(player, this.config.getString("RageDeathMsg"));
	}else{
	    sender.sendMessage(ChatColor.RED + "You Do Not Have Permission To Do This!");
	}
      }
      // True is returned for every player sender, including denied requests and unmatched labels,
      // so Bukkit never shows usage for them.
      return true;
   }
}
