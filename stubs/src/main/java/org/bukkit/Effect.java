// Stand-in for Bukkit 1.8: the visual effects that the RPG plugin plays. Not the real Bukkit.
package org.bukkit;

public enum Effect {
	CRIT, ENDER_SIGNAL
}
