/*
 * Handles clicks in three chained setup menus, matched by titles read from the config keys
 * GUI.Klassen, GUI.Outfit and GUI.Rassen, and cancels each such click so no menu item can be
 * taken. In the class menu the clicked item's material picks a weapon for hotbar slot 0, sets
 * health to 40 and level to 0, and leaves in slot 4 a leather item labelled with the outfit menu's
 * title. In the outfit menu the clicked slot picks armor, and slot 35 swaps that leather item for
 * a monster egg labelled with the race menu's title. In the race menu the player joins a shared
 * scoreboard team and loses the egg, which ends the chain.
 */
package me.normevio.rpg;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class rpgKlassen implements Listener{

	/**
	 * Source of the config that supplies the menu titles and item labels checked and built below.
	 */
	private main plugin;
	private Inventory inv = null;
	private Inventory war = null;
	 public Inventory pinv = null;
	 Scoreboard board;
	 Team ghost;
	 
	 
	 
	/**
	 * Registering here means constructing the object is enough to start receiving inventory
	 * clicks.
	 */
	public rpgKlassen(main plugin) {
		
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
			Player p = (Player) e.getWhoClicked();
			// A title missing from the config makes getString return null, and
			// equalsIgnoreCase(null) is false, so that menu's branch never runs.
			if(e.getInventory().getName().equalsIgnoreCase(plugin.getConfig().getString("GUI.Klassen"))){
		    	// Cancelling first keeps the clicked item in the menu whatever branch follows.
		    	e.setCancelled(true);
		    	// clicks outside the inventory window have no item
		    	if(e.getCurrentItem() == null){
		    		return;
		    	}
		    	// The material of the clicked item selects the class; clicks on items of any other
		    	// material stop after the cancel.
		    	if(e.getCurrentItem().getType() == Material.POTION ){
		    		ItemStack item = new ItemStack(Material.BLAZE_ROD);
		    		ItemMeta meta = item.getItemMeta();
		    		meta.setDisplayName("§5§lZauberstab");
		    		meta.addEnchant(Enchantment.DAMAGE_ALL, 3, false);
		    		item.setItemMeta(meta);
		    		// Whatever was in hotbar slot 0 is overwritten by the class weapon.
		    		p.getInventory().setItem(0, item);
		    		
		    		// Max health is raised before health is set because Bukkit rejects a health
		    		// value above the current maximum; 40 health is twenty hearts.
		    		p.setMaxHealth(40);
			    	
			    	p.setHealth(40);
			    	p.setLevel(0);
			    	p.playSound(p.getEyeLocation(), Sound.PORTAL_TRAVEL, 1, 1);
			    	p.closeInventory();
			    	// Removes every wooden sword in the player's inventory, not only one stack.
			    	p.getInventory().remove(Material.WOOD_SWORD);
			    	ItemStack itemq2 = new ItemStack(Material.LEATHER);
					ItemMeta metaq2 = itemq2.getItemMeta();
					// The label embeds the outfit menu's configured title and the configured click
					// hint, so the item names the next step.
					metaq2.setDisplayName("§7§l" + plugin.getConfig().getString("GUI.Outfit") + "§6§l" + "[" + plugin.getConfig().getString("Rechtsklick") + "]"  );
					itemq2.setItemMeta(metaq2);
					p.getInventory().setItem(4, itemq2);
		    }else if(e.getCurrentItem().getType() == Material.IRON_AXE ){
	    		ItemStack item = new ItemStack(Material.IRON_AXE);
	    		ItemMeta meta = item.getItemMeta();
	    		meta.setDisplayName("§7§lStreitaxt des Kriegers");
	    		item.setItemMeta(meta);
	    		p.getInventory().setItem(0, item);
	    		
	    		p.setMaxHealth(40);
		    	
		    	p.setHealth(40);
		    	p.setLevel(0);
		    	p.playSound(p.getEyeLocation(), Sound.HORSE_DEATH, 1, 0.5F);
		    	p.closeInventory();
		    	p.getInventory().remove(Material.WOOD_SWORD);
		    	ItemStack itemq2 = new ItemStack(Material.LEATHER);
				ItemMeta metaq2 = itemq2.getItemMeta();
				metaq2.setDisplayName("§7§l" + plugin.getConfig().getString("GUI.Outfit") + "§6§l" + "[" + plugin.getConfig().getString("Rechtsklick") + "]"  );
				itemq2.setItemMeta(metaq2);
				p.getInventory().setItem(4, itemq2);
	    }else if(e.getCurrentItem().getType() == Material.BOW ){
    		ItemStack item = new ItemStack(Material.BOW);
    		ItemMeta meta = item.getItemMeta();
    		meta.setDisplayName("§6§lBogen des Schützen");
    		meta.addEnchant(Enchantment.DURABILITY, 10, false);
    		item.setItemMeta(meta);
    		p.getInventory().setItem(0, item);

    		
    		p.setMaxHealth(40);
	    	p.setHealth(40);
	    	p.setLevel(0);
	    	p.playSound(p.getEyeLocation(), Sound.SHOOT_ARROW, 2, 1);
	    	p.closeInventory();
	    	p.getInventory().remove(Material.WOOD_SWORD);
	    	ItemStack itemq2 = new ItemStack(Material.LEATHER);
			ItemMeta metaq2 = itemq2.getItemMeta();
			metaq2.setDisplayName("§7§l" + plugin.getConfig().getString("GUI.Outfit") + "§6§l" + "[" + plugin.getConfig().getString("Rechtsklick") + "]"  );
			itemq2.setItemMeta(metaq2);
			p.getInventory().setItem(4, itemq2);
			
}
			}
			
			//outfit
			
			if(e.getInventory().getName().equalsIgnoreCase(plugin.getConfig().getString("GUI.Outfit"))){
				e.setCancelled(true);
				// A raw slot at or past the menu size belongs to the player's own inventory, e.g.
				// raw slot 36 in a 36-slot menu; such clicks stay cancelled but change nothing.
				if (e.getRawSlot() >= e.getInventory().getSize()) {
					return;
				}
					// All armor pieces are rebuilt on every click; the menu is read as columns 0,
					// 2 and 4 with rows 0 to 3 holding helmet, chestplate, leggings and boots.
					ItemStack LHQ2 = new ItemStack(Material.LEATHER_HELMET);
					LeatherArmorMeta meta5 = (LeatherArmorMeta) LHQ2.getItemMeta();
					meta5.setColor(Color.BLACK);
					LHQ2.setItemMeta(meta5);
					
					ItemStack LCQ2 = new ItemStack(Material.LEATHER_CHESTPLATE);
					LeatherArmorMeta meta6 = (LeatherArmorMeta) LCQ2.getItemMeta();
					meta6.setColor(Color.BLACK);
					LCQ2.setItemMeta(meta6);
					
					
					ItemStack LPQ2 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta meta7 = (LeatherArmorMeta) LPQ2.getItemMeta();
					meta7.setColor(Color.BLACK);
					LPQ2.setItemMeta(meta7);
					
					
					ItemStack LBQ2 = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta meta8 = (LeatherArmorMeta) LBQ2.getItemMeta();
					meta8.setColor(Color.BLACK);
					LBQ2.setItemMeta(meta8);
					
					
					//Grün
					ItemStack LHQ3 = new ItemStack(Material.LEATHER_HELMET);
					LeatherArmorMeta meta9 = (LeatherArmorMeta) LHQ3.getItemMeta();
					meta9.setColor(Color.GREEN);
					LHQ3.setItemMeta(meta9);
					
					
					ItemStack LCQ3 = new ItemStack(Material.LEATHER_CHESTPLATE);
					LeatherArmorMeta meta10 = (LeatherArmorMeta) LCQ3.getItemMeta();
					meta10.setColor(Color.GREEN);
					LCQ3.setItemMeta(meta10);
					
					ItemStack LPQ3 = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta meta12 = (LeatherArmorMeta) LPQ3.getItemMeta();
					meta12.setColor(Color.GREEN);
					LPQ3.setItemMeta(meta12);
					
					ItemStack LBQ3 = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta meta13 = (LeatherArmorMeta) LBQ3.getItemMeta();
					meta13.setColor(Color.GREEN);
					LBQ3.setItemMeta(meta13);
					
					//Free

					ItemStack LHQ4 = new ItemStack(Material.LEATHER_HELMET);
					
					ItemStack LCQ4 = new ItemStack(Material.LEATHER_CHESTPLATE);
					
					ItemStack LPQ4= new ItemStack(Material.LEATHER_LEGGINGS);
					
					ItemStack LBQ4 = new ItemStack(Material.LEATHER_BOOTS);
					
					//LEER
					ItemStack LHQ5 = new ItemStack(Material.GLASS);
					ItemMeta meta15 = LHQ5.getItemMeta();
					meta15.setDisplayName("Leer");
					
					
					
					// Because the raw slot lies inside the menu, getSlot is the menu index, row
					// times 9 plus column; e.g. slot 20 is row 2, column 2, the green leggings.
					if(e.getSlot() == 0 ){
						p.getInventory().setHelmet(LHQ2);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 9){
						p.getInventory().setChestplate(LCQ2);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 18){
						p.getInventory().setLeggings(LPQ2);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 27){
						p.getInventory().setBoots(LBQ2);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 2){
						p.getInventory().setHelmet(LHQ3);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 11){
						p.getInventory().setChestplate(LCQ3);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 20){
						p.getInventory().setLeggings(LPQ3);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 29){
						p.getInventory().setBoots(LBQ3);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 4){
						p.getInventory().setHelmet(LHQ4);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 13){
						p.getInventory().setChestplate(LCQ4);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 22){
						p.getInventory().setLeggings(LPQ4);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 31){
						p.getInventory().setBoots(LBQ4);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
					}else if(e.getSlot() == 8){
						p.getInventory().setArmorContents(null);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 0.1F);
					}else if(e.getSlot() == 35){
						p.getInventory().setBoots(LBQ4);
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						p.closeInventory();
						p.getInventory().remove(Material.LEATHER);
						ItemStack itemq3 = new ItemStack(Material.MONSTER_EGG);
						ItemMeta metaq3 = itemq3.getItemMeta();
						metaq3.setDisplayName("§7§l" + plugin.getConfig().getString("GUI.Rassen") + "§6§l" + "[" + plugin.getConfig().getString("Rechtsklick") + "]"  );
						itemq3.setItemMeta(metaq3);
						p.getInventory().setItem(4, itemq3);
					}
		
			}
			
			
			//rassen
			if(e.getInventory().getName().equalsIgnoreCase(plugin.getConfig().getString("GUI.Rassen"))){
				e.setCancelled(true);
				if (e.getRawSlot() >= e.getInventory().getSize()) {
					return;
				}
				// A single team named "team" on the main scoreboard is looked up and created on
				// first use, so every player who picks a race ends up in that same team.
				ScoreboardManager manager = Bukkit.getScoreboardManager();
				Scoreboard main = manager.getMainScoreboard();
				Team team = main.getTeam("team");

				if (team == null) {
				    team = main.registerNewTeam("team");
				}
					// Three race slots share the same steps: each clears the same five potion
					// effects, joins the team, closes the menu and removes every monster egg; only
					// slot 4 adds an effect.
					if(e.getSlot() == 2 ){
						
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						p.removePotionEffect(PotionEffectType.SLOW);
						p.removePotionEffect(PotionEffectType.BLINDNESS);
						p.removePotionEffect(PotionEffectType.JUMP);
						p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
						p.removePotionEffect(PotionEffectType.WEAKNESS);
						team.addPlayer(p.getPlayer());
						// Lets team members see each other while invisible, which matters for the
						// invisibility granted in slot 4.
						team.setCanSeeFriendlyInvisibles(true);
						team.canSeeFriendlyInvisibles();
						p.closeInventory();
						p.getInventory().remove(Material.MONSTER_EGG);
					}else if(e.getSlot() == 4){
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						team.addPlayer(p.getPlayer());
						team.setCanSeeFriendlyInvisibles(true);
						team.canSeeFriendlyInvisibles();
						// Duration Integer.MAX_VALUE ticks keeps the effect for the whole session
						// in practice; amplifier 1 is level II.
						p.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1));
						p.removePotionEffect(PotionEffectType.SLOW);
						p.removePotionEffect(PotionEffectType.BLINDNESS);
						p.removePotionEffect(PotionEffectType.JUMP);
						p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
						p.removePotionEffect(PotionEffectType.WEAKNESS);
						p.closeInventory();
						// Removing the egg ends the chain, so no further menu item is left in the
						// player's hotbar.
						p.getInventory().remove(Material.MONSTER_EGG);
					}else if(e.getSlot() == 6){
						p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						p.removePotionEffect(PotionEffectType.SLOW);
						p.removePotionEffect(PotionEffectType.BLINDNESS);
						p.removePotionEffect(PotionEffectType.JUMP);
						p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
						p.removePotionEffect(PotionEffectType.WEAKNESS);
						team.addPlayer(p.getPlayer());
						team.setCanSeeFriendlyInvisibles(true);
						team.canSeeFriendlyInvisibles();
						p.closeInventory();
						p.getInventory().remove(Material.MONSTER_EGG);
					}
					}
	 				
	 		
	 			
	 				
			}
			
	}
