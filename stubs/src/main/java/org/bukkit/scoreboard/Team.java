// Stand-in for Bukkit 1.8: a named team of players on a scoreboard. Not the real Bukkit.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
	private final String name;
	private final Set<String> entries = new LinkedHashSet<String>();
	private boolean canSeeFriendlyInvisibles;

	public Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addPlayer(Player player) {
		// The player stays on any other team; Bukkit moves them off their old team.
		entries.add(player.getName());
	}

	public boolean hasPlayer(Player player) {
		return entries.contains(player.getName());
	}

	public boolean canSeeFriendlyInvisibles() {
		return canSeeFriendlyInvisibles;
	}

	public void setCanSeeFriendlyInvisibles(boolean enabled) {
		canSeeFriendlyInvisibles = enabled;
	}
}
