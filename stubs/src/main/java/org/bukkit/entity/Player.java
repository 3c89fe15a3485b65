// Stand-in for Bukkit 1.8: a player, holding their inventory, open menu, health, food, level, game mode, op
// and potion effects; what they get is reported. Not the real Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private Inventory openInventory;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, level;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op;

	public Player(Server server, String name, Location location) {
		super(location);
		this.server = server;
		this.name = name;
	}

	private void report(String what) {
		server.report(name + " " + what);
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		report("message: " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		report("sound " + sound + " " + volume + " " + pitch);
	}

	public void playEffect(Location location, Effect effect, int data) {
		report("sees effect " + effect + " at " + location);
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	public boolean performCommand(String commandLine) {
		return server.dispatchCommand(this, commandLine);
	}

	public Arrow launchProjectile(Class<? extends Arrow> type) {
		Arrow arrow = new Arrow(getEyeLocation());
		arrow.setVelocity(getLocation().getDirection().multiply(3.0));
		report("shoots an arrow from " + arrow.getLocation());
		return arrow;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		// Null when no menu is open, unlike Bukkit, which then returns the view of the player's
		// own inventory.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		report("opens menu \"" + inventory.getName() + "\" with " + inventory.getSize() + " slots");
		server.reportSlots(inventory);
	}

	public void closeInventory() {
		if (openInventory != null) {
			report("closes menu \"" + openInventory.getName() + "\"");
			openInventory = null;
		}
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
		}
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces any active effect of the same type and always returns true. Bukkit 1.8 leaves
		// an active effect of that type in place and returns false unless the add is forced.
		effects.put(effect.getType(), effect);
		report("gets effect " + effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			report("loses effect " + type);
		}
	}

	/** Host side: one tick of the potion effects, which end when their ticks run out. */
	@Override
	public void tick() {
		for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext();) {
			Map.Entry<PotionEffectType, PotionEffect> entry = it.next();
			PotionEffect effect = entry.getValue();
			if (effect.getDuration() <= 1) {
				it.remove();
				report("effect " + effect.getType() + " runs out");
			} else {
				entry.setValue(new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}
}
