// Stand-in for Bukkit 1.8: fired when a player clicks a slot of the open menu, or outside it (slot -999). Not the real Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	/** Slot in the whole window; the console clicks only the open menu, where it is the menu slot. */
	public int getRawSlot() {
		return slot;
	}

	/** The clicked item, null for an empty slot or a click outside. */
	public ItemStack getCurrentItem() {
		return slot >= 0 && slot < inventory.getSize() ? inventory.getItem(slot) : null;
	}

	/**
	 * The flag is only stored; unlike in Bukkit, cancelling does not stop the click from moving
	 * items.
	 */
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
