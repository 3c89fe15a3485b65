// Stand-in for Bukkit 1.8: a command that plugin.yml declares. Not the real Bukkit.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
