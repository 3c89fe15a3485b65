// Stand-in for Bukkit 1.8: runs each task after its delay in ticks (0 is the next tick), tasks due in one tick in the
// order they were scheduled. The host calls tick(). Not the real Bukkit.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Long> due = new ArrayList<Long>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		due.add(currentTick + Math.max(delay, 1));
		tasks.add(task);
		return ++lastId;
	}

	/** Host side: starts the next tick and runs the tasks due in it. */
	public void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++) {
			if (due.get(i) <= currentTick) {
				due.remove(i);
				tasks.remove(i--).run();
			}
		}
	}
}
