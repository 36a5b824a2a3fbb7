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
	static final String P = "§3[§6Item§4Request§3]§2";
	static final String PAGE = "45=EMERALD x1 \"§3Previous Page\"; 53=EMERALD x1 \"§4Next Page\";\n";

	@Before
	public void newPluginsFolder() throws Exception {
		Funktions.Available = true;
		INVENTORY.delete();
		CONFIG.delete();
	}

	/** What the server prints for these input lines. */
	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	static void has(String out, String... parts) {
		for(String part : parts) {
			assertTrue(part + " not in\n" + out, out.contains(part));
		}
	}

	@Test
	public void startWritesBothFilesAndASecondStartReusesThem() throws Exception {
		String out = run("join A op", "A /ItemR");
		assertTrue(out.startsWith("[Console] " + P + "ItemRequest succesfully loaded!\n[Console] " + P + "Made by §4[LanlaRia]§3 Version: §51.0\n"));
		has(out, "[A] opens §6Item§4Request 0: " + PAGE);
		assertTrue(out.endsWith("\n[Console] " + P + "ItemRequest succesfully unloaded!\n"));
		FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
		assertEquals(P, config.getString("ItemRequest.Prefix"));
		FileConfiguration inventory = YamlConfiguration.loadConfiguration(INVENTORY);
		assertEquals(0, inventory.getInt("MaterialPages.Number"));
		assertEquals(54, inventory.getList("Materials-Page-0").size());

		config.set("ItemRequest.Prefix", "<IR>");
		config.save(CONFIG);
		assertTrue(run().startsWith("[Console] <IR>ItemRequest succesfully loaded!\n"));
	}

	@Test
	public void requestCommandsOpenPageZeroForOpsAndAnswerOthers() throws Exception {
		has(run("join A op", "join B", "A /ItemRequest", "B /ItemR", "B /ItemRequest"), "> A /ItemRequest\n[A] opens §6Item§4Request 0: " + PAGE,
				"> B /ItemR\n[B] " + P + "Currently unavailebal\n", "> B /ItemRequest\n[B] /ItemRequest\n");
	}

	@Test
	public void createCommandsOpenTheCreateInventoryOfPageZero() throws Exception {
		has(run("join A op", "A /CreateItemRequest"), "[A] opens §4Create§6Item§4Request 0: " + PAGE);
	}

	@Test
	public void toggleSwitchesAvailabilityForPlayersOnly() throws Exception {
		has(run("join A op", "A /cItemR toggle", "A /cItemR toggle", "A /cItemR x", "/cItemR toggle"), "[A] " + P + "Opening the ItemRequest inventory is disabled!\n",
				"[A] " + P + "Opening the ItemRequest inventory is anabled!\n", "[A] " + P + "§cUse the commad /§6Item§4Request§7§c or /§6Item§4R!\n",
				"[Console] " + P + "§cCommand executer must be a Player\n");
	}

	@Test
	public void signGetsThePrefixAndItsPage() throws Exception {
		has(run("join A op", "A sign [ItemR] 2", "A sign [IR] x"), "[A] places sign 0: " + P + " | Page: 2 |  | \n", "[A] places sign 1: " + P + " | Page: 0 |  | \n");
	}

	@Test
	public void rightClickOnAnItemRequestSignOpensItsPage() throws Exception {
		has(run("join A op", "A sign [ItemRequest]", "A sign Hi", "A left 0", "A right 0", "A right 1"),
				"> A left 0\n> A right 0\n[A] opens §6Item§4Request 0: " + PAGE, "[A] " + P + "Debug 3Hi " + P + "\n");
	}

	@Test
	public void refusals() throws Exception {
		has(run("join A op", "join B", "B sign [ItemR]", "A sign [IR] 1", "A right 0", "A /cItemR toggle", "A /ItemR"), "[B] has the sign refused\n",
				"> A right 0\n[A] " + P + "This Page dosnt exist yet!\n", "> A /ItemR\n[A] " + P + "Currently unavailebal\n");
	}
}
