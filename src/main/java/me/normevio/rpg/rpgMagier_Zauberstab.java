/*
 * Turns a right-click into the air with a blaze rod into a timed spell. A stone button item is
 * thrown from the player's eyes, leaves particle bursts for four ticks, and explodes at tick 5
 * without fire or block damage. Each stage is a separate one-shot task on the Bukkit scheduler,
 * and all of them are queued at once from the single event handler, so the sequence is fixed by
 * the delays in ticks rather than by callbacks between stages. During the cast the held slot shows
 * a stick whose name is rewritten every 20 ticks, and at tick 80 the blaze rod goes back in that
 * slot. The used list, keyed by player name, is the lock that stops a player from starting a
 * second cast before that last task runs.
 */
package me.normevio.rpg;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * One instance serves all players, so the used list is shared by every caster; it is changed only
 * from the interact handler and from scheduler sync tasks, both on the main server thread.
 */
public class rpgMagier_Zauberstab
implements Listener {
    /**
     * Passed as the owner to every scheduleSyncDelayedTask call, so all queued stages belong to
     * this plugin.
     */
    private main plugin;
    private Inventory inv = null;
    /**
     * Names of players whose cast is still running. A name is added when a cast starts and removed
     * only by the tick-80 task, and the contains check before adding keeps each name in here at
     * most once.
     */
    ArrayList<String> used = new ArrayList<>();

    /**
     * Registers itself as a listener straight away, so constructing the object is all it takes to
     * make the wand active.
     */
    public rpgMagier_Zauberstab(main plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // Declared final because every anonymous Runnable below reads it after this handler has
        // returned.
        final Player p = e.getPlayer();
        // Three gates, checked in order: only a right-click into the air counts (a right-click on
        // a block does not), the item in hand must be a blaze rod with any name or enchantment,
        // and the player must not already be in used. Example: a player who casts and right-clicks
        // again at tick 30 fails the last test, since the name stays in the list until tick 80.
        if (e.getAction() == Action.RIGHT_CLICK_AIR && e.getMaterial().equals(Material.BLAZE_ROD) && !this.used.contains(p.getName())) {
            // The projectile is an ordinary dropped item entity spawned at eye height. The
            // particle bursts and the explosion read its position afresh through
            // plate.getLocation() when they run, so they follow where it has flown.
            final Item plate = p.getWorld().dropItem(p.getEyeLocation(), new ItemStack(Material.STONE_BUTTON));
            // The lock is taken before any task is queued, so it covers the whole schedule from
            // its first tick.
            this.used.add(p.getName());
            // The slot index is read once, here. Every later item swap writes to this index, even
            // if the player switches to another hotbar slot during the 80 ticks.
            final int slot = p.getInventory().getHeldItemSlot();
            // getDirection() is a unit vector along the player's view, so multiplying by 3.0
            // launches the item at 3 blocks per tick in the direction the player looks.
            plate.setVelocity(p.getLocation().getDirection().multiply(3.0));
            // Tick-0 sound at pitch 1.0. Each of the four bursts that follow ends with the same
            // sound one step lower (0.8, 0.6, 0.4, 0.2), giving a falling tone while the item
            // flies.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                public void run() {
                    // Player.playSound is heard only by this player, not by others nearby.
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
                }
            }, 0L);
            // First of four trail bursts, one per tick from 1 to 4. Each is 40 identical CRIT
            // effects at the projectile's current position, sent through the World so players near
            // that spot can see it.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    // Each call plays one effect at the same point; the 40 repeats land within one
                    // tick and show as a single dense burst.
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    // Pitch 0.8 marks the tick-1 burst.
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.8f);
                }
            }, 1L);
            // Tick-2 burst, the same as the tick-1 one apart from the 0.6 pitch; the position is
            // read again here, so the burst sits where the item has moved to by then.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    // Pitch 0.6 for the second burst.
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.6f);
                }
            }, 2L);
            // Tick-3 burst, ending on pitch 0.4.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.4f);
                }
            }, 3L);
            // Tick-4 burst at pitch 0.2, the last trail stage before the explosion task at tick 5.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    plate.getWorld().playEffect(plate.getLocation(), Effect.CRIT, 50);
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.2f);
                }
            }, 4L);
            // Ten ENDER_SIGNAL effects at the caster's feet at tick 0. Player.playEffect shows
            // them only to the caster, unlike the World calls used for the trail.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 50);
                }
            }, 0L);
            // Tick 5 ends the flight: the blast is placed wherever the projectile is at that
            // moment, so its distance from the caster depends on how far the item got in five
            // ticks.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    // Power 5.0 with both flags false means the explosion sets no fire and breaks
                    // no blocks, though it still hurts entities within its reach.
                    plate.getWorld().createExplosion(plate.getLocation().getX(), plate.getLocation().getY(), plate.getLocation().getZ(), 5.0f, false, false);
                    // Removing the item after the blast keeps the stone button from staying on the
                    // ground where a player could pick it up.
                    plate.remove();
                }
            }, 5L);
            // Resistance is applied at tick 2; the PotionEffect arguments are duration in ticks,
            // then amplifier. A 4-tick duration covers ticks 2 to 6, so the effect is active when
            // the tick-5 explosion goes off.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 4, 999));
                }
            }, 2L);
            // Final stage, 20 ticks after the last stick rename, puts the wand back; with the lock
            // released here too, a full cast lasts 80 ticks, which is four seconds at the standard
            // 20 ticks per second.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    // Every stick in the whole inventory is removed, not just the wand's slot, so any
                    // stick the player owns is lost here as well. That slot is then overwritten with
                    // whatever it held.
                    p.getInventory().remove(Material.STICK);
                    // A fresh blaze rod is built rather than kept from before the cast. For
                    // casting again only its material matters, because the handler's check looks
                    // at nothing else.
                    ItemStack item = new ItemStack(Material.BLAZE_ROD);
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName("§5§lZauberstab");
                    // The false flag keeps the normal enchantment level check in force; DAMAGE_ALL
                    // at level 3 passes it.
                    meta.addEnchant(Enchantment.DAMAGE_ALL, 3, false);
                    item.setItemMeta(meta);
                    // Writes into the slot captured at cast time, replacing whatever is in it now.
                    p.getInventory().setItem(slot, item);
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
                    // Releasing the lock is the last step, so a new cast can only start once the
                    // blaze rod is back in its slot.
                    used.remove(p.getName());
                }
            }, 80L);
            // Tick 0: the blaze rod in the captured slot becomes a stick. While the stick stages
            // run, that slot holds no blaze rod, so right-clicking with it cannot pass the
            // material check.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    p.getInventory().remove(Material.STICK);
                    ItemStack item = new ItemStack(Material.STICK);
                    ItemMeta meta = item.getItemMeta();
                    // Stage 0 puts the whole name under a single formatting code; the later stages
                    // split it between two codes.
                    meta.setDisplayName("§d§lZauberstab");
                    meta.addEnchant(Enchantment.DAMAGE_ALL, 3, false);
                    item.setItemMeta(meta);
                    p.getInventory().setItem(slot, item);
                    // Each stick stage plays the same low 0.1 pitch, below any of the burst tones.
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.1f);
                }
            }, 0L);
            // Tick 20: the same swap as stage 0, with a name split between two formatting codes.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    // Clearing sticks first removes the stage-0 stick even if the player has moved
                    // it to another slot, so only the newest stage stick is left.
                    p.getInventory().remove(Material.STICK);
                    ItemStack item = new ItemStack(Material.STICK);
                    ItemMeta meta = item.getItemMeta();
                    // The point where the second code takes over moves right from stage to stage:
                    // after 3 letters here, after 5 at tick 40 and after 7 at tick 60, so the
                    // format change sweeps across the name over 60 ticks.
                    meta.setDisplayName("§5§lZau§d§lberstab");
                    meta.addEnchant(Enchantment.DAMAGE_ALL, 3, false);
                    item.setItemMeta(meta);
                    // setItem replaces the slot's content outright, so the new stick lands in the
                    // captured slot even if the player emptied it or put something else there.
                    p.getInventory().setItem(slot, item);
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.1f);
                }
            }, 20L);
            // Tick-40 stage, with the code boundary now after five letters.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    p.getInventory().remove(Material.STICK);
                    ItemStack item = new ItemStack(Material.STICK);
                    ItemMeta meta = item.getItemMeta();
                    // The split falls after "Zaube", two letters later than in the tick-20 name.
                    meta.setDisplayName("§5§lZaube§d§lrstab");
                    meta.addEnchant(Enchantment.DAMAGE_ALL, 3, false);
                    item.setItemMeta(meta);
                    p.getInventory().setItem(slot, item);
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.1f);
                }
            }, 40L);
            // Tick-60 stage, the last stick before the blaze rod comes back at tick 80.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable(){

                @Override
                public void run() {
                    p.getInventory().remove(Material.STICK);
                    ItemStack item = new ItemStack(Material.STICK);
                    ItemMeta meta = item.getItemMeta();
                    // The split falls after "Zaubers", the furthest point in the sweep before the
                    // tick-80 rod's single-code name.
                    meta.setDisplayName("§5§lZaubers§d§ltab");
                    meta.addEnchant(Enchantment.DAMAGE_ALL, 3, false);
                    item.setItemMeta(meta);
                    p.getInventory().setItem(slot, item);
                    p.playSound(p.getEyeLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.1f);
                }
            }, 60L);
        }
    }

}
