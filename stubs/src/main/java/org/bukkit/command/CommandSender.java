// Stand-in for Bukkit 1.8: whoever sends a command. Not the real Bukkit.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}
