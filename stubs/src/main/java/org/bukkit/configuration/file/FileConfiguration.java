// Stand-in for Bukkit 1.8: settings read from YAML, with the plugin's bundled file giving defaults. Not the real Bukkit.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	/** The value at a path such as "GUI.Klassen" as text, or null. */
	public String getString(String path) {
		Object value = find(values, path);
		if (value == null) {
			value = find(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map)) {
				return null;
			}
			// A key that YAML reads as a number is missed here; Bukkit stores every key as text.
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}
}
