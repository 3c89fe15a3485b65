// Stand-in for Bukkit 1.8: a player's game mode. Not the real Bukkit.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE
}
