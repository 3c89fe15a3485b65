// Stand-in for Bukkit 1.8: gives the server's main scoreboard. Not the real Bukkit.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard mainScoreboard = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}
}
