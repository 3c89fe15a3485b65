/*
 * The used list of player names is the only state. A right-click with any iron axe acts only when
 * the name is absent: it adds the name, applies the buff and puts a yellow-named axe into the held
 * slot. A sync task 100 ticks later puts a grey-named axe into that slot and removes the name, so
 * clicks in between do nothing.
 */
package me.normevio.rpg;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Listener for the warrior's axe. Right-clicking with the iron axe gives Strength II for 100
 * ticks, then locks the axe until tick 100 while its name shows the recharge.
 */
public class rpgKrieger_Axt implements Listener{
	private main plugin;
	public rpgKrieger_Axt(main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	/**
	 * Every add is guarded by the contains check, so a name appears here at most once.
	 */
	ArrayList<String> used = new ArrayList<String>();

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();

		if (e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getMaterial().equals(Material.IRON_AXE)) {
				if (!used.contains(p.getName())) {
					used.add(p.getName());
					// Captured now so the delayed task writes into the slot the axe was used from,
					// even if the player has switched slots since; whatever sits there by then is
					// overwritten.
					final int slot = p.getInventory().getHeldItemSlot();
					p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100, 1));
					p.playSound(p.getEyeLocation(), Sound.HORSE_DEATH, 1, 0.5F);

					ItemStack item = new ItemStack(Material.IRON_AXE);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName("§e§lStreitaxt des Kriegers");
					item.setItemMeta(meta);
					p.getInventory().setItem(slot, item);

					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
						@Override
						public void run() {
							ItemStack item = new ItemStack(Material.IRON_AXE);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName("§7§lStreitaxt des Kriegers");
							item.setItemMeta(meta);
							p.getInventory().setItem(slot, item);
							p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
							used.remove(p.getName());
						}
					}, 100L);
				}
			}
		}
	}
}
