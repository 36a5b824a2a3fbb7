/*
 * Runs the plug-in end to end. Each test feeds input lines to Server.main through standard input,
 * captures everything the run prints as UTF-8 and checks that the expected fragments appear. Some
 * tests then read config.yml or Inventory.yml back with YamlConfiguration. An input line names a
 * player, created by a join line that lists its permissions, followed by an action, or it is a
 * console command. When no console is attached, Server echoes each line as "> line" before its
 * output, which lets a check tie an answer to the line that caused it.
 */
package me.LanlaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.charset.StandardCharsets;

import me.LanlaRia.Functions.Funktions;

import org.bukkit.Server;
import org.bukkit.configuration.file.*;
import org.junit.*;

/** The jobs, typed into the stand-in server as README.md starts it, in a new plugins/ folder each. */
public class ItemRequestTest {
	static final File INVENTORY = new File("plugins/ItemRequest/Inventory.yml");
	static final File CONFIG = new File("plugins/ItemRequest/config.yml");
	/**
	 * The default prefix as the plug-in prints it, and as the first test expects it in config.yml
	 * under ItemRequest.Prefix.
	 */
	static final String P = "§3[§6Item§4Request§3]§2";
	/**
	 * An otherwise empty page as Inventory.toString prints it: the two page emeralds in slots 45
	 * and 53, each followed by ";", then the newline from println. A match on PAGE therefore shows
	 * that the page holds nothing else.
	 */
	static final String PAGE = "45=EMERALD x1 \"§3Previous Page\"; 53=EMERALD x1 \"§4Next Page\";\n";
	/**
	 * Slot 0 after EDIT's first put: amount 1, damage 5 and the enchantment map's toString. The
	 * display name is not part of it, so tests append " \"Sword\"" where the name is expected.
	 */
	static final String SWORD = "0=DIAMOND_SWORD x1 damage 5 {DAMAGE_ALL=3}";
	/** Page 0 gets a sword and an emerald with no name, page 1 stones. */
	static final String EDIT = "join A op\nA /cItemR\nA put 0 DIAMOND_SWORD 1 5 DAMAGE_ALL:3 Sword\nA put 1 EMERALD\nA click 53\nA put 0 STONE 3\nA close";

	@Before
	public void newPluginsFolder() throws Exception {
		// Available is static and keeps its value between runs in one JVM. The refusals test
		// leaves it false after toggling once, so every test sets it back to true.
		Funktions.Available = true;
		INVENTORY.delete();
		CONFIG.delete();
	}

	/** What the server prints for these input lines. */
	static String run(String... lines) throws Exception {
		// System.out is kept so that finally can restore it even when the server throws; otherwise
		// later output would land in the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Server reads until this stream ends and then calls onDisable, so the unload message
		// closes the output, as the first test checks.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		// UTF-8 on both sides keeps the § colour codes intact for the string comparisons.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/**
	 * Each part is checked separately, so parts may match anywhere and in any order; a failure
	 * shows the whole output.
	 */
	static void has(String out, String... parts) {
		for(String part : parts) {
			assertTrue(part + " not in\n" + out, out.contains(part));
		}
	}

	@Test
	public void startWritesBothFilesAndASecondStartReusesThem() throws Exception {
		String out = run("join A op", "A /ItemR");
		// startsWith holds because onEnable prints before any input line is echoed.
		assertTrue(out.startsWith("[Console] " + P + "ItemRequest succesfully loaded!\n[Console] " + P + "Made by §4[LanlaRia]§3 Version: §51.0\n"));
		has(out, "[A] opens §6Item§4Request 0: " + PAGE);
		assertTrue(out.endsWith("\n[Console] " + P + "ItemRequest succesfully unloaded!\n"));
		FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals(P, config.getString("ItemRequest.Prefix"));
		FileConfiguration inventory = YamlConfiguration.loadConfiguration(INVENTORY);
		assertEquals(0, inventory.getInt("MaterialPages.Number"));
		// The saved page-0 list has one entry per slot of the 54-slot page, empty slots included.
		assertEquals(54, inventory.getList("Materials-Page-0").size());

		// The & code in the prefix comes out as § in the load message, and a sign written with the
		// changed prefix still opens a page on a right click.
		config.set("ItemRequest.Prefix", "&3<IR>");
		config.save(CONFIG);
		has(run("join A op", "A sign [IR]", "A right 0"), "[Console] §3<IR>ItemRequest succesfully loaded!\n", "> A right 0\n[A] opens");
		INVENTORY.delete();
		// Called directly after the run: with Inventory.yml deleted, loading page 0 still gives 54
		// slots instead of failing.
		assertEquals(54, Funktions.loadInventory(0).length);
	}

	@Test
	public void requestCommandsOpenPageZeroForUsersAndAnswerOthers() throws Exception {
		// C has neither op nor ItemRequest.Use and gets the command's usage line, which is sent
		// only when the executor answers false.
		has(run("join A op", "join B ItemRequest.Use", "join C", "A /ItemRequest", "B /ItemR", "C /ItemR"), "> A /ItemRequest\n[A] opens §6Item§4Request 0: " + PAGE,
				"> B /ItemR\n[B] opens §6Item§4Request 0: " + PAGE, "> C /ItemR\n[C] /ItemR\n");
	}

	@Test
	public void createCommandsOpenTheCreateInventoryOfPageZero() throws Exception {
		// B has no rights and gets the usage line of the create command.
		has(run("join A op", "join B", "A /CreateItemRequest", "B /cItemR"), "[A] opens §4Create§6Item§4Request 0: " + PAGE, "[B] /cItemR [toggle]\n");
	}

	@Test
	public void toggleSwitchesAvailabilityForPlayersOnly() throws Exception {
		// The last line starts with no player name, so Server runs it as the console, which the
		// toggle refuses because it is not a player. The unknown argument x gets the hint to use
		// the request command.
		has(run("join A op", "A /cItemR toggle", "A /cItemR toggle", "A /cItemR x", "/cItemR toggle"), "[A] " + P + "Opening the ItemRequest inventory is disabled!\n",
				"[A] " + P + "Opening the ItemRequest inventory is anabled!\n", "[A] " + P + "§cUse the commad /§6Item§4Request§7§c or /§6Item§4R!\n",
				"[Console] " + P + "§cCommand executer must be a Player\n");
	}

	@Test
	public void signGetsThePrefixAndItsPage() throws Exception {
		has(run("join A ItemRequest.Sign.Create", "A sign [ItemR] 2", "A sign [IR] x"), "[A] places sign 0: " + P + " | Page: 2 |  | \n", "[A] places sign 1: " + P + " | Page: 0 |  | \n");
	}

	@Test
	public void rightClickOnAnItemRequestSignOpensItsPage() throws Exception {
		// A left click prints nothing. A right click on the plain sign Hi answers with a debug
		// message instead of opening a page.
		has(run("join A op", "A sign [ItemRequest]", "A sign Hi", "A left 0", "A right 0", "A right 1"),
				"> A left 0\n> A right 0\n[A] opens §6Item§4Request 0: " + PAGE, "[A] " + P + "Debug 3Hi " + P + "\n");
	}

	@Test
	public void refusals() throws Exception {
		// B holds only ItemRequest.Use, so its sign is refused. A's sign points to page 1, which
		// no edit has created. After the toggle, B's request is refused.
		has(run("join A op", "join B ItemRequest.Use", "B sign [ItemR]", "A sign [IR] 1", "A right 0", "A /cItemR toggle", "B /ItemR"), "[B] has the sign refused\n",
				"> A right 0\n[A] " + P + "This Page dosnt exist yet!\n", "> B /ItemR\n[B] " + P + "Currently unavailebal\n");
	}

	@Test
	public void editedPagesAreSavedAndLoadBackAfterARestart() throws Exception {
		// The Create 1 part already matches EDIT's own click 53, which opens page 1 while it is
		// still empty. The click 45 part shows that page 0 kept its named sword and the emerald
		// with no name.
		has(run(EDIT, "A /cItemR", "A click 53", "A click 45"), "[A] opens §4Create§6Item§4Request 1: " + PAGE,
				"> A click 45\n[A] opens §4Create§6Item§4Request 0: " + SWORD + " \"Sword\"; 1=EMERALD x1; 45=");
		// With pages 0 and 1 saved, Number is 1.
		assertEquals(1, YamlConfiguration.loadConfiguration(INVENTORY).getInt("MaterialPages.Number"));
		// A fresh run over the kept files shows the three stones that EDIT put on page 1, so pages
		// are read back from Inventory.yml.
		has(run("join A op\nA /cItemR", "A click 53"), "[A] opens §4Create§6Item§4Request 1: 0=STONE x3; 45=");
	}

	@Test
	public void clickGivesACopyAndShiftClickAndDragIntoTheRequestInventoryAreRefused() throws Exception {
		// Clicking the sword leaves it in slot 0 of the page and gives the player a copy, which
		// prints without the name. The shift-click back and the stone drag are refused, so both
		// inventories end as shown.
		has(run(EDIT, "A /ItemR", "A click 0", "A shift 0", "A drag STONE 2", "A look"), "[A] sees §6Item§4Request 0: " + SWORD + " \"Sword\"; 1=EMERALD x1; 45=",
				"[A] holds inventory: " + SWORD + ";\n");
	}

	@Test
	public void deleteRemovesThePageAndClearsPageZero() throws Exception {
		// EDIT leaves pages 0 and 1, and the create view then adds page 2 with dirt. Clicking the
		// emerald named Delete on page 1 removes that page: the view jumps to page 0, the old page
		// 2 answers as page 1, and page 0 is later seen without its items.
		has(run(EDIT, "A /cItemR", "A click 53", "A click 53", "A put 0 DIRT", "A click 45", "A put 1 EMERALD Delete", "A click 1", "A shift 0", "A look", "A click 53"),
				"> A click 1\n[A] opens §4Create§6Item§4Request 0: " + SWORD, "[A] sees §4Create§6Item§4Request 0: " + PAGE,
				"[A] holds inventory: 0=EMERALD x1 \"Delete\"; 1=EMERALD x1 \"Delete\";\n", "[A] opens §4Create§6Item§4Request 1: 0=DIRT x1; 45=");
		assertEquals(1, YamlConfiguration.loadConfiguration(INVENTORY).getInt("MaterialPages.Number"));
	}

	@Test
	public void pageEmeraldsStopAtTheEndsAndOneWithNoNameIsGiven() throws Exception {
		// The unnamed emerald in slot 1 is handed over like any other item. A click on 45 at page
		// 0, and on 53 at the last page, prints nothing.
		has(run(EDIT, "A /ItemR", "A click 1", "A click 45", "A click 53", "A click 53", "A look"), "[A] holds inventory: 0=EMERALD x1;\n",
				"> A click 45\n> A click 53\n[A] opens §6Item§4Request 1: 0=STONE x3;", "> A click 53\n> A look\n[A] sees §6Item§4Request 1");
	}
}
