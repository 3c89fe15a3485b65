// Stand-in for Bukkit 1.8: an inventory with a title and numbered slots (null for an empty one). Not the real Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Empties every slot that holds the material. */
	public void remove(Material material) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getType() == material) {
				items[i] = null;
			}
		}
	}
}
