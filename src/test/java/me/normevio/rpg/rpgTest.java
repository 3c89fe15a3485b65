/*
 * Each test gets a new server with a freshly written config and feeds it console lines through
 * run. It then checks the printed log, by exact line or by prefix, and the state of the player
 * objects. Weapon tests pick a class through the selector menus and count ticks across the
 * recharge boundary, one tick before it and at it. They finally check that the recharge writes
 * into the slot the weapon was used from.
 */
package me.normevio.rpg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The plugin as the stand-in server loads it from plugin.yml, driven by the console lines of the
 * README. The owner in the bundled config.yml is DeinName.
 */
class rpgTest {
	/**
	 * Relative to the working folder, where the plugin writes its config on the first start.
	 */
	private static final File CONFIG = new File("plugins/RPG/config.yml");
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Deleted so every test starts from the bundled config, since the reload test edits this
		// file.
		CONFIG.delete();
		// The new server also becomes the one Bukkit returns, with an empty log, no players and no
		// pending tasks.
		server = new Server();
		server.load(getClass().getClassLoader());
	}

	private Player run(String... lines) {
		for (String line : lines) {
			server.step(line);
		}
		// Picks the player of the first line: "join Alex" gives word 1, and "Alex right" gives
		// word 0. A console line such as "/rpg-check" looks up a name no player has and gives
		// null.
		return server.getPlayer(lines[0].split(" ")[lines[0].startsWith("join ") ? 1 : 0]);
	}

	/** Joins, opens the class menu with the selector, picks the class in the slot and holds its weapon. */
	private Player pick(String name, int slot) {
		// The chosen weapon lands in slot 0; the class slots used below are 2 for the wand, 4 for
		// the axe and 6 for the bow.
		return run("join " + name, name + " hold 4", name + " right", name + " click " + slot, name + " hold 0");
	}

	/** Moves the weapon from slot 0 to slot 3 and glass into slot 0, uses it from there and waits out the recharge. */
	private void useWeaponFromSlot3(Player p, int recharge) {
		// Using the weapon from slot 3 shows that the recharge writes back into the slot it was
		// used from and not into slot 0.
		p.getInventory().setItem(3, p.getInventory().getItem(0));
		p.getInventory().setItem(0, new ItemStack(Material.GLASS));
		run(p.getName() + " hold 3", p.getName() + " right", "tick " + recharge);
		assertEquals(Material.GLASS, p.getInventory().getItem(0).getType(), "the item in slot 0 stays");
	}

	/**
	 * Counts log lines equal to the whole text, so a line with extra words is not counted.
	 */
	private int count(String line) {
		int n = 0;
		for (String logged : server.getLog()) {
			n += logged.equals(line) ? 1 : 0;
		}
		return n;
	}

	private long countStarting(String prefix) {
		return server.getLog().stream().filter(logged -> logged.startsWith(prefix)).count();
	}

	private static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}

	@Test
	void firstStartWritesTheConfigAndStartAndStopPrintTheirBanners() throws Exception {
		CONFIG.delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Captured because both the server reports and the plugin banners print to System.out; it
		// is restored in finally so a failing load doesn't keep output captured.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server first = new Server();
			first.load(getClass().getClassLoader());
			first.stop();
			// The second server finds the config on disk, so the creation message appears once
			// while the enabling banner appears twice.
			new Server().load(getClass().getClassLoader());
		} finally {
			System.setOut(console);
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			ByteArrayOutputStream copy = new ByteArrayOutputStream();
			// Copies the bundled resource byte by byte so the file on disk can be compared
			// exactly.
			for (int b; (b = bundled.read()) != -1;) {
				copy.write(b);
			}
			assertArrayEquals(copy.toByteArray(), Files.readAllBytes(CONFIG.toPath()));
		}
		// The limit -1 keeps trailing empty strings, so pieces minus one counts every match:
		// "aXbX".split("X", -1) gives a, b and an empty string, so 3 - 1 = 2; without -1 the last
		// piece is dropped and the count is 1.
		assertEquals(1, printed.split("\\[RPG\\] Config erstellt\\.", -1).length - 1, "written on the first start only");
		assertEquals(2, printed.split("!Aktiviert!", -1).length - 1);
		assertTrue(printed.contains("!Deaktiviert!"));
	}

	@Test
	void ownerCommandsAnswerTheOwner() {
		// With no server.properties, online mode is taken as true, which the owner check needs.
		Player owner = run("join DeinName", "DeinName /rpg-check", "DeinName /rpg-op");
		assertEquals(1, count("DeinName message: §8[§6RPG§8] §7Das Plugin “RPG“ ist aktiv."));
		assertEquals(1, count("DeinName sound LEVEL_UP 1.0 1.0"));
		assertEquals(GameMode.CREATIVE, owner.getGameMode());
		assertTrue(owner.isOp());
		assertEquals(1, count("DeinName message: §8[§6RPG§8]§7 Hi, Chef! Du bist jetzt OP im Kreativmodus."));

		run("DeinName /rpg-deop");
		assertEquals(GameMode.ADVENTURE, owner.getGameMode());
		assertFalse(owner.isOp());

		// Both values are below 20, so the heal shows in the result; 3 is accepted because it lies
		// between 0 and the maximum of 20.
		owner.setHealth(3);
		owner.setFoodLevel(4);
		run("DeinName /rpg-heal");
		assertEquals(20, owner.getHealth());
		assertEquals(20, owner.getFoodLevel());
		assertEquals(1, count("DeinName message: §8[§6RPG§8] §7Du bist wieder gesund und satt."));
	}

	@Test
	void ownerCommandsRefuseEveryoneElse() throws Exception {
		// Five owner commands, each answered by the same refusal.
		Player other = run("join Alex", "Alex /rpg-check", "Alex /rpg-reload", "Alex /rpg-heal", "Alex /rpg-op", "Alex /rpg-deop");
		assertEquals(5, count("Alex message: §8[§6RPG§8]§7 Das darf nur der Server-Besitzer."));
		assertEquals(GameMode.SURVIVAL, other.getGameMode());
		assertFalse(other.isOp());
		assertEquals(0, count("Alex sound LEVEL_UP 1.0 1.0"));

		// Console lines have no player, so the lookup in run gives null, and no further Alex
		// message may appear.
		run("/rpg-check", "/rpg-op");
		assertEquals(5, countStarting("Alex message"), "the console is no player: nothing happens");

		// Written in the working folder, where getOnlineMode reads it on each call, and deleted in
		// finally so later tests see online mode again.
		File properties = new File("server.properties");
		try {
			Files.write(properties.toPath(), "online-mode=false\n".getBytes(StandardCharsets.UTF_8));
			// A second player joins the same server, and although the name matches the owner, the
			// refusal comes back.
			Player owner = run("join DeinName", "DeinName /rpg-op");
			assertFalse(owner.isOp(), "a server that verifies no names can't tell the owner");
			assertEquals(1, count("DeinName message: §8[§6RPG§8]§7 Das darf nur der Server-Besitzer."));
		} finally {
			properties.delete();
		}
	}

	@Test
	void helpAndPupsAnswerEveryone() {
		run("join Alex", "Alex /rpg-help", "Alex /pups");
		assertEquals(2, count("Alex message: §7----------§8[§6RPG§8]§7----------"));
		assertEquals(1, count("Alex message: §4      - rpg-reload"));
		assertEquals(1, count("Alex message: §a      - rpg-help"));
		// Pups plays the pig sound three times at volume 10, with pitches falling 5, 4, 3.
		for (String pitch : new String[] { "5.0", "4.0", "3.0" }) {
			assertEquals(1, count("Alex sound PIG_IDLE 10.0 " + pitch));
		}
		assertEquals(1, count("Alex message: §8[§6RPG§8] §7Pups!"));
	}

	@Test
	void reloadReadsTheChangedConfigFromDisk() throws Exception {
		run("join DeinName", "DeinName /pups");
		List<String> lines = new ArrayList<String>();
		for (String line : Files.readAllLines(CONFIG.toPath(), StandardCharsets.UTF_8)) {
			// Every line starting with "Pups:" is replaced, so the edit takes effect whatever the
			// value held before.
			lines.add(line.startsWith("Pups:") ? "Pups: Pfui!" : line);
		}
		Files.write(CONFIG.toPath(), lines, StandardCharsets.UTF_8);
		run("DeinName /pups");
		assertEquals(2, count("DeinName message: §8[§6RPG§8] §7Pups!"), "the loaded config stays until a reload");

		run("DeinName /rpg-reload", "DeinName /pups");
		assertEquals(1, count("DeinName message: §8[§6RPG§8] §7Die Config wurde neu geladen."));
		assertEquals(1, count("DeinName message: §8[§6RPG§8] §7Pfui!"));
	}

	@Test
	void classMenuGivesTheClassWeaponAndTheOutfitSelector() {
		// A new player holds slot 0, which is empty after joining, while the selector sits in slot
		// 4.
		Player p = run("join Alex", "Alex right", "Alex hold 4");
		assertNull(p.getOpenInventory(), "an empty hand opens nothing");
		assertEquals("§7§lWähle deine Klasse§6§l[Rechtsklick]", name(p.getItemInHand()));

		// Slot 3 of the menu is empty, and "outside" is sent as slot -999; neither closes the menu
		// nor gives anything.
		run("Alex right", "Alex click 3", "Alex click outside");
		assertEquals("Wähle deine Klasse", p.getOpenInventory().getName());
		assertEquals(Material.BOW, p.getOpenInventory().getItem(6).getType());
		assertNull(p.getInventory().getItem(0), "an empty slot or a click outside picks nothing");
		assertEquals(Material.WOOD_SWORD, p.getInventory().getItem(4).getType());

		// Slot 4 of the class menu is the warrior: axe in slot 0, 40 of 40 health, level 0, and
		// the outfit selector replaces the class selector in slot 4.
		run("Alex click 4");
		assertNull(p.getOpenInventory());
		assertEquals("§7§lStreitaxt des Kriegers", name(p.getInventory().getItem(0)));
		assertEquals(40, p.getMaxHealth());
		assertEquals(40, p.getHealth());
		assertEquals(0, p.getLevel());
		assertEquals("§7§lWähle dein Outfit§6§l[Rechtsklick]", name(p.getInventory().getItem(4)));
	}

	@Test
	void outfitMenuDressesThePlayerAndHandsOnTheRaceSelector() {
		Player p = pick("Alex", 2);
		run("Alex hold 4", "Alex right", "Alex click 0", "Alex click 11", "Alex click 22");
		// The armour array runs boots, leggings, chestplate, helmet. Index 3 is the helmet from
		// menu slot 0, index 2 the chestplate from slot 11, and index 1 the leggings from slot 22,
		// which carry no colour.
		ItemStack[] armour = p.getInventory().getArmorContents();
		assertEquals(Color.BLACK, ((LeatherArmorMeta) armour[3].getItemMeta()).getColor());
		assertEquals(Color.GREEN, ((LeatherArmorMeta) armour[2].getItemMeta()).getColor());
		assertEquals(Material.LEATHER_LEGGINGS, armour[1].getType());
		assertNull(((LeatherArmorMeta) armour[1].getItemMeta()).getColor());

		run("Alex click 8");
		// Menu slot 8 empties all four armour slots.
		assertArrayEquals(new ItemStack[4], p.getInventory().getArmorContents());

		// Slot 35 closes the menu, gives leather boots and hands over the race selector.
		run("Alex click 35");
		assertNull(p.getOpenInventory());
		assertEquals(Material.LEATHER_BOOTS, p.getInventory().getArmorContents()[0].getType());
		assertEquals("§7§lWähle deine Rasse§6§l[Rechtsklick]", name(p.getInventory().getItem(4)));
		assertEquals(Material.MONSTER_EGG, p.getInventory().getItem(4).getType());
	}

	@Test
	void raceMenuPutsEachRaceIntoTheTeam() {
		String[] names = { "Mensch", "Geist", "Zombie" };
		for (int i = 0; i < 3; i++) {
			Player p = pick(names[i], 2);
			// Click 35 in the outfit menu hands over the race selector, and the second right-click
			// opens the race menu.
			run(names[i] + " hold 4", names[i] + " right", names[i] + " click 35", names[i] + " right");
			assertEquals("Wähle deine Rasse", p.getOpenInventory().getName());
			// Races sit at slots 2, 4 and 6: 2 + 2 * i gives 2 for Mensch, 4 for Geist and 6 for
			// Zombie.
			run(names[i] + " click " + (2 + 2 * i));
			assertNull(p.getOpenInventory(), names[i]);
			assertNull(p.getInventory().getItem(4), names[i]);
			// All three races join the one team named team, and only Geist is invisible.
			assertTrue(server.getScoreboardManager().getMainScoreboard().getTeam("team").hasPlayer(p), names[i]);
			boolean invisible = false;
			for (PotionEffect effect : p.getActivePotionEffects()) {
				invisible |= effect.getType() == PotionEffectType.INVISIBILITY;
			}
			assertEquals(names[i].equals("Geist"), invisible, names[i]);
		}
	}

	@Test
	void wandThrowsAButtonThatExplodesAndRechargesUntilTick80() {
		Player p = pick("Alex", 2);
		// A block click arrives as RIGHT_CLICK_BLOCK, which the wand ignores.
		run("Alex right block");
		assertEquals(0, countStarting("item STONE_BUTTON"), "a block click casts nothing");

		// Two clicks give one cast, and after 4 ticks nothing has exploded yet.
		run("Alex right", "Alex right", "tick 4");
		assertEquals(1, countStarting("item STONE_BUTTON"), "one cast at a time");
		assertEquals(Material.STICK, p.getItemInHand().getType());
		assertEquals(0, countStarting("explosion"));
		run("tick 1");
		// The height is the eye height 64 + 1.62, printed to one decimal as 65.6. z is 15.0 along
		// +z, the direction yaw 0 looks.
		assertEquals(1, count("explosion of power 5.0 at 0.0 65.6 15.0"));

		// Ticks since the cast: 4 + 1 + 74 = 79, still recharging with a stick in hand; one more
		// tick makes 80 and the wand is back.
		run("tick 74");
		assertEquals(Material.STICK, p.getItemInHand().getType());
		run("tick 1", "Alex right");
		assertEquals("§5§lZauberstab", name(p.getInventory().getItem(0)));
		assertEquals(2, countStarting("item STONE_BUTTON"));

		// Waits out the second cast before the slot 3 check, which itself waits 80.
		run("tick 80");
		useWeaponFromSlot3(p, 80);
		assertEquals("§5§lZauberstab", name(p.getItemInHand()));
	}

	@Test
	void bowShootsFiveArrowsAndRechargesUntilTick105() {
		Player p = pick("Alex", 6);
		// These three clicks give five arrows in all, and the recharge shows in the name as its
		// gold part growing.
		run("Alex right", "Alex right", "tick 5", "Alex right", "tick 20");
		assertEquals(5, countStarting("Alex shoots an arrow"));
		assertEquals("§6§lBog§e§len des Schützen", name(p.getItemInHand()));

		// 5 + 20 + 79 = 104 ticks, with the gold part grown to "Bogen des Schüt"; one more tick
		// reaches 105 and the bow shoots again.
		run("tick 79");
		assertEquals("§6§lBogen des Schüt§e§lzen", name(p.getItemInHand()));
		run("tick 1", "Alex right", "tick 1");
		assertEquals(6, countStarting("Alex shoots an arrow"));

		// These 104 ticks plus the 1 already run make 105 since the last click before the slot 3
		// check.
		run("tick 104");
		useWeaponFromSlot3(p, 105);
		assertEquals("§6§lBogen des Schützen", name(p.getItemInHand()));
	}

	@Test
	void axeGivesStrengthAndRechargesUntilTick100() {
		Player p = pick("Alex", 4);
		// The block click counts as a use, and 50 ticks later a click in the air is ignored while
		// the name is still in used.
		run("Alex right block", "tick 50", "Alex right");
		assertEquals(1, count("Alex gets effect INCREASE_DAMAGE amplifier 1 for 100 ticks"), "no second use meanwhile");
		assertEquals("§e§lStreitaxt des Kriegers", name(p.getItemInHand()));
		// Each tick lowers the duration by one: 100 - 50 = 50.
		assertEquals(50, p.getActivePotionEffects().iterator().next().getDuration());

		// 50 + 49 = 99 ticks, so the name is still yellow; the 100th tick runs the task scheduled
		// with 100L and the name turns grey.
		run("tick 49");
		assertEquals("§e§lStreitaxt des Kriegers", name(p.getItemInHand()));
		run("tick 1");
		assertEquals("§7§lStreitaxt des Kriegers", name(p.getItemInHand()));
		run("Alex right");
		assertEquals(2, count("Alex gets effect INCREASE_DAMAGE amplifier 1 for 100 ticks"));

		// Waits out the second use; the axe then keeps its grey name after the slot 3 check.
		run("tick 100");
		useWeaponFromSlot3(p, 100);
		assertEquals("§7§lStreitaxt des Kriegers", name(p.getItemInHand()));
	}
}
