// Stand-in for Bukkit 1.8: an item dropped into the world. Not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;

public class Item extends Entity {
	public Item(Location location) {
		super(location);
	}
}
