// Stand-in for Bukkit 1.8: a scoreboard holding teams by name. Not the real Bukkit.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		// Names over 16 characters pass here; Bukkit refuses them.
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team(name);
		teams.put(name, team);
		return team;
	}

	public Collection<Team> getTeams() {
		return teams.values();
	}
}
