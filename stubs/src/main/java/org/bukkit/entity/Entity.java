// Stand-in for Bukkit 1.8: a thing in the world that moves by its velocity each tick. Not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(Location location) {
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
	}

	/** Host side: one tick of flight. */
	public void tick() {
		// Velocity is added unchanged each tick, with no gravity, drag or collision as in
		// Minecraft.
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
	}
}
