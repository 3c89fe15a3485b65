// Stand-in for Bukkit 1.8: the item types that the RPG plugin names, and AIR for an empty hand. Not the real Bukkit.
package org.bukkit;

public enum Material {
	AIR, POTION, IRON_AXE, BOW, BLAZE_ROD, STICK, STONE_BUTTON, WOOD_SWORD, LEATHER, MONSTER_EGG,
	LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, DEAD_BUSH, GREEN_RECORD, SKULL_ITEM, GLASS
}
