// Stand-in for Bukkit 1.8: the potion effect types that the RPG plugin uses. Not the real Bukkit.
package org.bukkit.potion;

/**
 * An enum here; Bukkit's PotionEffectType is a class.
 */
public enum PotionEffectType {
	SLOW, BLINDNESS, JUMP, DAMAGE_RESISTANCE, WEAKNESS, INVISIBILITY, INCREASE_DAMAGE
}
