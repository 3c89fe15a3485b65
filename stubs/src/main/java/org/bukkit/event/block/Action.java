// Stand-in for Bukkit 1.8: what a player did with the item in hand. Not the real Bukkit.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Bukkit also has LEFT_CLICK_AIR, LEFT_CLICK_BLOCK and PHYSICAL.
	 */
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
