// Stand-in for Bukkit 1.8: the one world, holding the entities in it; what happens there is reported. Not the real Bukkit.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(Server server) {
		this.server = server;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Item dropItem(Location location, ItemStack item) {
		server.report("item " + item + " dropped at " + location);
		return new Item(location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.report("effect " + effect + " at " + location);
	}

	/**
	 * Only reports and always returns true; Bukkit's explosion does damage and returns false when
	 * cancelled.
	 */
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		server.report("explosion of power " + power + " at " + new Location(this, x, y, z, 0, 0)
				+ (setFire ? ", setting fire" : "") + (breakBlocks ? ", breaking blocks" : ""));
		return true;
	}
}
