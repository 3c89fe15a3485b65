// Stand-in for Bukkit 1.8: an arrow shot by a player. Not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
	public Arrow(Location location) {
		super(location);
	}
}
