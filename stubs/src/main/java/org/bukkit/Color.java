// Stand-in for Bukkit 1.8: an RGB colour for leather armour. Not the real Bukkit.
package org.bukkit;

public final class Color {
	public static final Color BLACK = new Color(0x000000);
	public static final Color GREEN = new Color(0x008000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
