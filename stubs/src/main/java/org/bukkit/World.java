// Stand-in of the Bukkit API for the stand-in server in this folder: a world that prints what
// happens in it.
package org.bukkit;

public class World {

	private final Server server;
	final String name;

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public void strikeLightning(Location location) {
		server.print("lightning at " + location);
	}

	public void strikeLightningEffect(Location location) {
		server.print("lightning effect at " + location);
	}

	public void createExplosion(Location location, float power) {
		server.print("explosion of power " + power + " at " + location);
	}

	public void setStorm(boolean storm) {
		server.print("storm " + (storm ? "on" : "off") + " in " + name);
	}

	public void setThundering(boolean thundering) {
		server.print("thunder " + (thundering ? "on" : "off") + " in " + name);
	}
}
