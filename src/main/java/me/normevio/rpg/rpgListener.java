/*
 * Both handlers go by item type only. Joining overwrites hotbar slot 4 with a wooden sword named
 * from two config strings. A right-click in the air or on a block while holding a wooden sword,
 * leather or a monster egg makes the player run the matching fixed command, and no other property
 * of the item is checked.
 */
package me.normevio.rpg;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives a joining player the class selector and opens the class, outfit and race menus of
 * main.onCommand when the player right-clicks their selector item.
 */
public class rpgListener implements Listener{

	private main plugin;

	public rpgListener(main plugin) {

		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		ItemStack item = new ItemStack(Material.WOOD_SWORD);
		ItemMeta meta = item.getItemMeta();
		// Example: with GUI.Klassen "Wähle deine Klasse" and Rechtsklick "Rechtsklick", the name
		// becomes "§7§lWähle deine Klasse§6§l[Rechtsklick]"; a missing key is concatenated as
		// null.
		meta.setDisplayName("§7§l" + plugin.getConfig().getString("GUI.Klassen") + "§6§l" + "[" + plugin.getConfig().getString("Rechtsklick") + "]"  );
		item.setItemMeta(meta);
		e.getPlayer().getInventory().setItem(4, item);
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getMaterial().equals(Material.WOOD_SWORD)) {
				p.performCommand("jscvjhscjssfffgisf");
			}else if (e.getMaterial().equals(Material.LEATHER)) {
				p.performCommand("afgdakjfkafgkagfka");
			}else if (e.getMaterial().equals(Material.MONSTER_EGG)) {
				p.performCommand("akgsfkasfkasgfksaf");
			}
		}
	}
}
