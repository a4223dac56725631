// Stand-in of the Bukkit API for the stand-in server in this folder: only what the plug-ins call.
package org.bukkit;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}
}
