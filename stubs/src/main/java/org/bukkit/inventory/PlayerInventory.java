// Stand-in for Bukkit 1.8: a player's 36 slots, the held slot (0 to 8) and four armour slots. Not the real Bukkit.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet, as Bukkit orders them. */
	private ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		heldSlot = slot;
	}

	public ItemStack getItemInHand() {
		return getItem(heldSlot);
	}

	public void setHelmet(ItemStack item) {
		armor[3] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[1] = item;
	}

	public void setBoots(ItemStack item) {
		armor[0] = item;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** null empties all four armour slots. */
	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4);
	}
}
