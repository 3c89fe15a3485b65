// Stand-in for Bukkit 1.8: marks a class whose @EventHandler methods receive events. Not the real Bukkit.
package org.bukkit.event;

public interface Listener {
}
