// Stand-in for Bukkit 1.8: the sounds that the RPG plugin plays. Not the real Bukkit.
package org.bukkit;

public enum Sound {
	LEVEL_UP, PIG_IDLE, CHEST_OPEN, PORTAL_TRAVEL, HORSE_DEATH, SHOOT_ARROW, SUCCESSFUL_HIT
}
