/*
 * Stores the plugin and registers itself as an event listener when constructed; it declares no
 * event handlers.
 */
package me.normevio.rpg;

import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;

public class rpgLevel implements Listener{
	
	private main plugin;
	private Inventory inv = null;
	 
	 
	 
	public rpgLevel(main plugin) {
		
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
}
