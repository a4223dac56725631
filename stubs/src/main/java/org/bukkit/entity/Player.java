// Stand-in of the Bukkit API for the stand-in server in this folder: a joined player, whose
// messages, kick and health print on the server.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private final Location location;
	private boolean online = true;

	public Player(Server server, String name, boolean op, Collection<String> permissions, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.location = location;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Only the listed words count and op is ignored here, unlike Bukkit, where an operator also
	 * holds permissions whose default is op.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		server.print("to " + name + ": " + message);
	}

	public void kickPlayer(String reason) {
		online = false;
		server.print(name + " kicked: " + reason);
	}

	public void setHealth(double health) {
		server.print(name + " health set to " + health);
	}
}
