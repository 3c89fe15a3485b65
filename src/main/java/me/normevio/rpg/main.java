/*
 * Bukkit plugin entry point: on enable it writes the default config if it is missing, prints a
 * banner and constructs the listener classes. onCommand dispatches on the command name. Owner-only
 * commands compare the sender's name, exactly and case-sensitively, with the ServerOwner config
 * value. Most replies are config strings behind a coloured [RPG] tag. Three further commands build
 * chest-style menus (classes, outfits, races) with config-driven labels, store them in public
 * fields and open them for the sender.
 */
package me.normevio.rpg;

import java.io.File;

import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

 
	
	/**
	 * loadConfig runs before registerEvents, so the config file is in place before any listener is
	 * constructed.
	 */
	@Override
	 public void onEnable() {
		loadConfig();
		System.out.println(" ");
		System.out.println("# # # # # # # # # # # # # # # #");
		System.out.println(" # # # # # # # # # # # # # # #");
		System.out.println("# #  ______ ______ _______  # #");
		System.out.println(" #  |   __ |   __ |     __|  #");
		System.out.println("# # |      <    __/    |  | # #");
		System.out.println(" #  |___|__|___|  |_______|  #");
		System.out.println("# #       !Aktiviert!       # #");
		System.out.println(" # # # # # # # # # # # # # # #");
		System.out.println("# # # # # # # # # # # # # # # #");
		System.out.println(" ");
	        registerEvents();
	  }
	
	/**
	 * Only prints the banner; no state is saved or released here.
	 */
	@Override
	public void onDisable() {
		System.out.println(" ");
		System.out.println("# # # # # # # # # # # # # # # #");
		System.out.println(" # # # # # # # # # # # # # # #");
		System.out.println("# #  ______ ______ _______  # #");
		System.out.println(" #  |   __ |   __ |     __|  #");
		System.out.println("# # |      <    __/    |  | # #");
		System.out.println(" #  |___|__|___|  |_______|  #");
		System.out.println("# #      !Deaktiviert!      # #");
		System.out.println(" # # # # # # # # # # # # # # #");
		System.out.println("# # # # # # # # # # # # # # # #");
		System.out.println(" ");
	}
	/**
	 * Menu inventories shared by every player. Each menu command replaces its field with a freshly
	 * built inventory, so after two players open the same menu the field refers only to the later
	 * one.
	 */
	public Inventory inv = null;
	public Inventory war = null;
	public Inventory ras = null;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
	
		
		// Every branch needs a Player for sounds, inventories or health, so any other sender gets
		// false without a message.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player)sender;
	 // A non-owner gets the NotOwner text, but this branch does not return then, so control passes
	 // through the remaining name checks and ends at the final return false.
	 if (cmd.getName().equalsIgnoreCase("rpg-check")) {
	        if (p.getName().equals(getConfig().getString("ServerOwner"))){
	        	if (p !=null) {
	        		p.sendMessage("§8[§6RPG§8] §7Das Plugin “RPG“ ist aktiv.");
	        		p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
	        	return true;}}
	        	else {
	            	p.sendMessage("§8[§6RPG§8]§7 "+getConfig().getString("NotOwner"));
	            	 
	            }
	 }
	 
	 // Open to every player; always returns true after listing the commands and playing a level-up
	 // sound.
	 if (cmd.getName().equalsIgnoreCase("rpg-help")) {
		 if (p != null) {
			 p.sendMessage("§7----------§8[§6RPG§8]§7----------");
			 p.sendMessage(" ");
			 p.sendMessage("§4 Owner Commands:");
			 p.sendMessage("§4      - rpg-check");
			 p.sendMessage("§4      - rpg-reload");
			 p.sendMessage("§4      - rpg-op");
			 p.sendMessage("§4      - rpg-deop");
			 p.sendMessage("§4      - rpg-heal");
			 p.sendMessage(" ");
			 p.sendMessage("§4 Player Commands:");
			 p.sendMessage("§a      - rpg-help");
			 p.sendMessage("§4      - pups");
			 p.sendMessage(" ");
			 p.sendMessage("§7----------§8[§6RPG§8]§7----------");
			 p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
			return true;
		 }
	 }
	 
	 // reloadConfig re-reads the file before the Reload text is fetched, so the confirmation
	 // already comes from the new config. The three identical sounds are all started in the same
	 // call, with volume and pitch 2.
	 if (cmd.getName().equalsIgnoreCase("rpg-reload")) {
		 if (p.getName().equals(getConfig().getString("ServerOwner"))) {
		 if (p != null) {
			 reloadConfig();
			 p.sendMessage("§8[§6RPG§8] §7"+getConfig().getString("Reload"));
			 p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 2, 2);
			 p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 2, 2);
			 p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 2, 2);
			 return true;
		 }}
		 else {
			 p.sendMessage("§8[§6RPG§8]§7 "+getConfig().getString("NotOwner"));
		 }
	 }
	 
	 // Open to everyone. Three pig sounds start at once with pitch arguments 5, 4 and 3, then the
	 // Pups text is sent.
	 if (cmd.getName().equalsIgnoreCase("pups")) {
		 if (p!= null) {
			 p.playSound(p.getEyeLocation(), Sound.PIG_IDLE, 10, 5);
			 p.playSound(p.getEyeLocation(), Sound.PIG_IDLE, 10, 4);
			 p.playSound(p.getEyeLocation(), Sound.PIG_IDLE, 10, 3);
			 
			 p.sendMessage("§8[§6RPG§8] §7"+getConfig().getString("Pups"));
			 return true;
	 }}
	 // Health and food are set to the fixed value 20 rather than to anything read from the player.
	 if (cmd.getName().equalsIgnoreCase("rpg-heal")) {
		 if (p.getName().equals(getConfig().getString("ServerOwner"))) {
			 if (p != null) {
				 p.setHealth(20);
				 p.setFoodLevel(20);
				 p.sendMessage("§8[§6RPG§8] §7"+getConfig().getString("Heal"));
				 p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 0.5F);
				return true;
			 }}
		    else {
		    	p.sendMessage("§8[§6RPG§8]§7 "+getConfig().getString("NotOwner"));
		    }
	 }
	 
	 if (cmd.getName().equalsIgnoreCase("rpg-op")) {
		 if (p != null){
			 // Besides the name match, getServer().getOnlineMode() must be true; if either fails,
			 // the same NotOwner text is sent. This branch returns true in both cases, so a
			 // refused player does not fall through.
			 if (getServer().getOnlineMode() && p.getName().equals(getConfig().getString("ServerOwner"))){
				 p.setGameMode(GameMode.CREATIVE);
				 p.setOp(true);
				 p.sendMessage("§8[§6RPG§8]§7 Hi, "+getConfig().getString("Owner")+"! "+getConfig().getString("OP"));
			 }
			 else {
				 p.sendMessage("§8[§6RPG§8]§7 "+getConfig().getString("NotOwner"));
			 }
			return true;
			 
		 }
	 }
	 
	 
	 // Reverses rpg-op by setting adventure mode and removing op. Only the name match is required
	 // here, with no online-mode condition, and true is returned either way.
	 if (cmd.getName().equalsIgnoreCase("rpg-deop")) {
		 if (p != null){
			 if (p.getName().equals(getConfig().getString("ServerOwner"))){
				 p.setGameMode(GameMode.ADVENTURE);
				 p.setOp(false);
				 p.sendMessage("§8[§6RPG§8]§7 Ciao, "+getConfig().getString("Owner")+"! "+getConfig().getString("DEOP"));
				 
				
			 }
			 else {
				 p.sendMessage("§8[§6RPG§8]§7 "+getConfig().getString("NotOwner"));
			 }
			return true;
	 

}
	 }
	 // Classes menu: one row of 9 slots titled by GUI.Klassen. The three items go in slots 2, 4
	 // and 6, so an empty slot separates each. After the menu opens, the method still reaches the
	 // final return false.
	 if (cmd.getName().equalsIgnoreCase("jscvjhscjssfffgisf")) {
			p.playSound(p.getEyeLocation(), Sound.CHEST_OPEN, 1, 1);
			inv = p.getServer().createInventory(null, 9, getConfig().getString("GUI.Klassen"));
			 
			ItemStack item = new ItemStack(Material.POTION);
			ItemMeta meta = item.getItemMeta();
			// Section-sign codes set colour and bold before the config text. A missing key
			// concatenates as the text null.
			meta.setDisplayName("§5§l"+ getConfig().getString("Klassen.Magier"));
			
			item.setItemMeta(meta);
			inv.setItem(2, item);
			
			ItemStack item2 = new ItemStack(Material.IRON_AXE);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("§8§l"+getConfig().getString("Klassen.Krieger"));
			item2.setItemMeta(meta2);
			inv.setItem(4, item2);
			
			ItemStack item3 = new ItemStack(Material.BOW);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("§6§l"+getConfig().getString("Klassen.Bogenschütze"));
			item3.setItemMeta(meta3);
			inv.setItem(6, item3);
			
			p.openInventory(inv);
		}
	 
		if (cmd.getName().equalsIgnoreCase("afgdakjfkafgkagfka")) {
			p.playSound(p.getEyeLocation(), Sound.CHEST_OPEN, 1, 1);
			// 36 slots form four rows of 9, and slot = column + 9 × row. Each armour set fills one
			// column from helmet to boots. Black is column 0 (slots 0, 9, 18, 27), green is column
			// 2 (2, 11, 20, 29) and undyed is column 4 (4, 13, 22, 31).
			war = p.getServer().createInventory(null, 36, getConfig().getString("GUI.Outfit"));
			
			ItemStack LHQ2 = new ItemStack(Material.LEATHER_HELMET);
			// Leather items carry LeatherArmorMeta, so the cast holds. The colour takes effect
			// only once setItemMeta stores the edited meta back on the stack.
			LeatherArmorMeta meta5 = (LeatherArmorMeta)LHQ2.getItemMeta();
			meta5.setColor(Color.BLACK);
			LHQ2.setItemMeta(meta5);
			war.setItem(0, LHQ2);
			
			ItemStack LCQ2 = new ItemStack(Material.LEATHER_CHESTPLATE);
			LeatherArmorMeta meta6 = (LeatherArmorMeta)LCQ2.getItemMeta();
			meta6.setColor(Color.BLACK);
			LCQ2.setItemMeta(meta6);
			war.setItem(9, LCQ2);
			
			ItemStack LPQ2 = new ItemStack(Material.LEATHER_LEGGINGS);
			LeatherArmorMeta meta7 = (LeatherArmorMeta)LPQ2.getItemMeta();
			meta7.setColor(Color.BLACK);
			LPQ2.setItemMeta(meta7);
			war.setItem(18, LPQ2);
			
			ItemStack LBQ2 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta meta8 = (LeatherArmorMeta)LBQ2.getItemMeta();
			meta8.setColor(Color.BLACK);
			LBQ2.setItemMeta(meta8);
			war.setItem(27, LBQ2);
			
			ItemStack LHQ3 = new ItemStack(Material.LEATHER_HELMET);
			LeatherArmorMeta meta9 = (LeatherArmorMeta)LHQ3.getItemMeta();
			meta9.setColor(Color.GREEN);
			LHQ3.setItemMeta(meta9);
			war.setItem(2, LHQ3);
			
			ItemStack LCQ3 = new ItemStack(Material.LEATHER_CHESTPLATE);
			LeatherArmorMeta meta10 = (LeatherArmorMeta)LCQ3.getItemMeta();
			meta10.setColor(Color.GREEN);
			LCQ3.setItemMeta(meta10);
			war.setItem(11, LCQ3);
			
			ItemStack LPQ3 = new ItemStack(Material.LEATHER_LEGGINGS);
			LeatherArmorMeta meta12 = (LeatherArmorMeta)LPQ3.getItemMeta();
			meta12.setColor(Color.GREEN);
			LPQ3.setItemMeta(meta12);
			war.setItem(20, LPQ3);
			
			ItemStack LBQ3 = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta meta13 = (LeatherArmorMeta)LBQ3.getItemMeta();
			meta13.setColor(Color.GREEN);
			LBQ3.setItemMeta(meta13);
			war.setItem(29, LBQ3);
			
			// The third set keeps default meta, so these pieces stay undyed and unnamed.
			ItemStack LHQ4 = new ItemStack(Material.LEATHER_HELMET);
			war.setItem(4, LHQ4);
			
			ItemStack LCQ4 = new ItemStack(Material.LEATHER_CHESTPLATE);
			war.setItem(13, LCQ4);
			
			ItemStack LPQ4 = new ItemStack(Material.LEATHER_LEGGINGS);
			war.setItem(22, LPQ4);
			
			ItemStack LBQ4 = new ItemStack(Material.LEATHER_BOOTS);
			war.setItem(31, LBQ4);
			
			// Control items sit in the corners: the dead bush labelled Klamotten.Löschen in slot 8
			// (top-right) and the green record labelled Klamotten.Fertig in slot 35
			// (bottom-right).
			ItemStack itemq4 = new ItemStack(Material.DEAD_BUSH);
			ItemMeta metaq4 = itemq4.getItemMeta();
			metaq4.setDisplayName("§4§l"+ getConfig().getString("Klamotten.Löschen"));
			itemq4.setItemMeta(metaq4);
			war.setItem(8, itemq4);
			
			ItemStack itemq3 = new ItemStack(Material.GREEN_RECORD);
			ItemMeta metaq3 = itemq3.getItemMeta();
			metaq3.setDisplayName("§2§l"+ getConfig().getString("Klamotten.Fertig"));
			itemq3.setItemMeta(metaq3);
			war.setItem(35, itemq3);
			
			p.openInventory(war);
		}
		
		if (cmd.getName().equalsIgnoreCase("akgsfkasfkasgfksaf")) {
			p.playSound(p.getEyeLocation(), Sound.CHEST_OPEN, 1, 1);
			// Uses the same one-row layout with slots 2, 4 and 6 as the classes menu. All three
			// are SKULL_ITEM with default data, so they differ only by name and colour code.
			ras = p.getServer().createInventory(null, 9, getConfig().getString("GUI.Rassen"));
			 
			ItemStack item1 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta meta1 = item1.getItemMeta();
			meta1.setDisplayName("§6§l"+getConfig().getString("Rassen.Mensch"));
			item1.setItemMeta(meta1);
			ras.setItem(2, item1);
			
			ItemStack item2 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("§f§l"+getConfig().getString("Rassen.Geist"));
			item2.setItemMeta(meta2);
			ras.setItem(4, item2);
			
			ItemStack item3 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("§2§l"+getConfig().getString("Rassen.Zombie"));
			item3.setItemMeta(meta3);
			ras.setItem(6, item3);
			
			
			p.openInventory(ras);
		}	
		return false;
	}
	/**
	 * Constructing each listener is the whole registration step. rpgBogenschuetze_Bogen, for one,
	 * registers itself in its constructor, and no instance is kept here.
	 */
	public void registerEvents() {
		new rpgListener(this);
		new rpgKlassen(this);
		new rpgMagier_Zauberstab(this);
		new rpgBogenschuetze_Bogen(this);
		new rpgKrieger_Axt(this);
		new rpgLevel(this);
	}
	 /**
	  * Existence is tested at the relative path plugins/RPG/config.yml, resolved against the
	  * process working directory. Defaults are written only when that file is absent, so an
	  * existing file is never overwritten. The console is asked for a restart, and then
	  * enablePlugin is called on this plugin.
	  */
	 public void loadConfig() {
	    	if (!(new File("plugins/RPG/config.yml").exists())) { 
				 saveDefaultConfig();
				 System.out.println("[RPG] Config erstellt.");
				System.out.println("[RPG] Plugin neu starten:");
				getServer().getPluginManager().enablePlugin(this);
				 
	        	}
	    }
	 public void registerCommands() {
		 getCommand("rpg-klassen");
	 }
}
