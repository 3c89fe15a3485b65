/*
 * Gives a volley-and-cooldown ability to any bow. Right-clicking with a bow, when the player's
 * name is not in used, replaces their bows with one named bow in the held slot and schedules five
 * arrow launches, one tick apart. Later sync tasks rebuild the bow every 20 ticks with a name
 * whose gold part grows, showing progress. The last task, at tick 105, takes the name out of used
 * to end the cooldown. The used list is the only state shared across events and scheduled tasks.
 */
package me.normevio.rpg;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class rpgBogenschuetze_Bogen implements Listener{
	private main plugin;
	public rpgBogenschuetze_Bogen(main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	private Inventory inv = null;
	/**
	 * Names of players on cooldown. Keyed by name string, a name is added only when absent and
	 * removed by the tick-105 task, so it appears at most once.
	 */
	ArrayList<String> used = new ArrayList<String>();
	 
	@EventHandler 
	
    public void onPlayerInteract(PlayerInteractEvent e) {
    // Final so the anonymous Runnables below can capture the player.
    final Player p = e.getPlayer();
    	
    	
    	 // Covers right-clicks in air or on a block. The single | evaluates both comparisons but
    	 // gives the same result as ||.
    	 if (e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK) {
    		// getMaterial is the type of the item in hand, so any bow triggers this, named or not.
    		if (e.getMaterial().equals(Material.BOW)) {
    			if (!used.contains(p.getName())) {
    				used.add(p.getName());
    				// Captured once and reused by every task, so the rebuilt bow always goes back
    				// to this slot even if the player has since changed held slot.
    				final int slot = p.getInventory().getHeldItemSlot();
    				// Inventory.remove(Material) clears every bow stack, so after setItem the only
    				// bow left is the named one in the captured slot.
    				p.getInventory().remove(Material.BOW);
    				 
    				ItemStack item2 = new ItemStack(Material.BOW);
    				ItemMeta meta2 = item2.getItemMeta();
    				meta2.setDisplayName("§e§lBogen des Schützen");
    				item2.setItemMeta(meta2);
    				p.getInventory().setItem(slot, item2);
    				
    				
    				// Delays of 1 to 5 ticks give a burst of five arrows. Each launch uses the
    				// player's facing at the tick it runs.
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
    						p.launchProjectile(Arrow.class);
    						p.playSound(p.getEyeLocation(), Sound.SHOOT_ARROW, 1, 1);
    						}
    					}, 1L);
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
    						p.launchProjectile(Arrow.class);
    						p.playSound(p.getEyeLocation(), Sound.SHOOT_ARROW, 1, 1);
    						}
    					}, 2L);
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
    						p.launchProjectile(Arrow.class);
    						p.playSound(p.getEyeLocation(), Sound.SHOOT_ARROW, 1, 1);
    						}
    					}, 3L);
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
    						p.launchProjectile(Arrow.class);
    						p.playSound(p.getEyeLocation(), Sound.SHOOT_ARROW, 1, 1);
    						}
    					}, 4L);
    				
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
    						p.launchProjectile(Arrow.class);
    						p.playSound(p.getEyeLocation(), Sound.SHOOT_ARROW, 1, 1);
    						}
    					}, 5L);
    				
    				
    				
    				// Shares tick 5 with the last arrow and rebuilds the bow with the fully yellow
    				// name, the start of the progress display.
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
							p.getInventory().remove(Material.BOW);
		    				ItemStack item2 = new ItemStack(Material.BOW);
		    				ItemMeta meta2 = item2.getItemMeta();
		    				meta2.setDisplayName("§e§lBogen des Schützen");
		    				item2.setItemMeta(meta2);
		    				p.getInventory().setItem(slot, item2);
		    				p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 0.1F);
    					}
    				}, 5L);
    				// Rebuilds at 25, 45, 65 and 85 move the §6 gold/§e yellow boundary rightward
    				// ("Bog", "Bogen d", "Bogen des Sc", "Bogen des Schüt" in gold), one step per
    				// 20 ticks. Each one again removes all bows and rewrites the captured slot.
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
							p.getInventory().remove(Material.BOW);
		    				ItemStack item2 = new ItemStack(Material.BOW);
		    				ItemMeta meta2 = item2.getItemMeta();
		    				meta2.setDisplayName("§6§lBog§e§len des Schützen");
		    				item2.setItemMeta(meta2);
		    				p.getInventory().setItem(slot, item2);
		    				p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 0.1F);
    					}
    				}, 25L);
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
							p.getInventory().remove(Material.BOW);
		    				ItemStack item2 = new ItemStack(Material.BOW);
		    				ItemMeta meta2 = item2.getItemMeta();
		    				meta2.setDisplayName("§6§lBogen d§e§les Schützen");
		    				item2.setItemMeta(meta2);
		    				p.getInventory().setItem(slot, item2);
		    				p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 0.1F);
    					}
    				}, 45L);
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
							p.getInventory().remove(Material.BOW);
		    				ItemStack item2 = new ItemStack(Material.BOW);
		    				ItemMeta meta2 = item2.getItemMeta();
		    				meta2.setDisplayName("§6§lBogen des Sc§e§lhützen");
		    				item2.setItemMeta(meta2);
		    				p.getInventory().setItem(slot, item2);
		    				p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 0.1F);
    					}
    				}, 65L);
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
							p.getInventory().remove(Material.BOW);
		    				ItemStack item2 = new ItemStack(Material.BOW);
		    				ItemMeta meta2 = item2.getItemMeta();
		    				meta2.setDisplayName("§6§lBogen des Schüt§e§lzen");
		    				item2.setItemMeta(meta2);
		    				p.getInventory().setItem(slot, item2);
		    				p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 0.1F);
    					}
    				}, 85L);
    				
    				
    				// At 105 ticks (about 5.25 s at 20 ticks per second) the name leaves used, the
    				// fully gold bow is set and the hit sound plays at pitch 1 instead of 0.1.
    				// From then on, the next right-click with a bow starts a new volley.
    				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
    					@Override
    					public void run() {
    						used.remove(p.getName());
							p.getInventory().remove(Material.BOW);
    	    				ItemStack item2 = new ItemStack(Material.BOW);
    	    				ItemMeta meta2 = item2.getItemMeta();
    	    				meta2.setDisplayName("§6§lBogen des Schützen");
    	    				item2.setItemMeta(meta2);
    	    				p.getInventory().setItem(slot, item2);
    	    				p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
    					}
    				}, 105L);
    			
    		}
    		}}}
}
