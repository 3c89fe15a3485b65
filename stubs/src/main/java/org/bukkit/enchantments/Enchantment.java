// Stand-in for Bukkit 1.8: an enchantment with the highest level it takes without the ignore flag. Not the real Bukkit.
package org.bukkit.enchantments;

public final class Enchantment {
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3);

	private final String name;
	private final int maxLevel;

	private Enchantment(String name, int maxLevel) {
		this.name = name;
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	@Override
	public String toString() {
		return name;
	}
}
