// Stand-in for Bukkit 1.8: static access to the one running server. Not the real Bukkit.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	/** Host side: the server that was started last. */
	public static void setServer(Server server) {
		// Overwrites any earlier server; Bukkit refuses a second one and throws.
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}
