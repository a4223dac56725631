// Stand-in of the Bukkit API for the stand-in server in this folder: only what the plug-ins call.
package org.bukkit;

public enum ChatColor {
	RED('c'), WHITE('f'), YELLOW('e'), GOLD('6'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
