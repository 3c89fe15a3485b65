// Stand-in for Bukkit 1.8: the meta of leather armour, which also holds its colour. Not the real Bukkit.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	/**
	 * null when undyed; Bukkit gives the default leather colour.
	 */
	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}

	@Override
	public String toString() {
		return super.toString() + (color == null ? " undyed" : " " + color);
	}
}
