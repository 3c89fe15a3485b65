// Stand-in for Bukkit 1.8: fired when a player clicks with the item in hand. Not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final ItemStack item;

	public PlayerInteractEvent(Player player, Action action, ItemStack item) {
		this.player = player;
		this.action = action;
		this.item = item;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	/** The material in hand, AIR for an empty hand. */
	public Material getMaterial() {
		return item == null ? Material.AIR : item.getType();
	}
}
