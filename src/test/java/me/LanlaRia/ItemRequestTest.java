package me.LanlaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import me.LanlaRia.Functions.Funktions;

import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

/** The jobs, typed into the stand-in server as README.md starts it, in a new plugins/ folder each. */
public class ItemRequestTest {
	static final File INVENTORY = new File("plugins/ItemRequest/Inventory.yml");
	static final String PAGE = "45=EMERALD x1 \"§3Previous Page\"; 53=EMERALD x1 \"§4Next Page\";\n";

	@Before
	public void newPluginsFolder() throws Exception {
		Funktions.Available = true;
		if(new File("plugins").exists()) {
			Files.walk(new File("plugins").toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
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

	@Test
	public void startWritesBothFilesAnswersTheCommandsAndASecondStartReusesTheFiles() throws Exception {
		String out = run("join A op", "A /ItemR", "A /cItemR");
		assertTrue(out.startsWith("[Console] §3[§6Item§4Request§3]§2ItemRequest succesfully loaded!\n"
				+ "[Console] §3[§6Item§4Request§3]§2Made by §4[LanlaRia]§3 Version: §51.0\n"));
		assertTrue(out.contains("[A] opens §6Item§4Request 0: " + PAGE));
		assertTrue(out.contains("[A] opens §4Create§6Item§4Request 0: " + PAGE));
		assertTrue(out.endsWith("\n[Console] §3[§6Item§4Request§3]§2ItemRequest succesfully unloaded!\n"));
		File configFile = new File("plugins/ItemRequest/config.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		assertEquals("§3[§6Item§4Request§3]§2", config.getString("ItemRequest.Prefix"));
		FileConfiguration inventory = YamlConfiguration.loadConfiguration(INVENTORY);
		assertEquals(0, inventory.getInt("MaterialPages.Number"));
		assertEquals(54, inventory.getList("Materials-Page-0").size());

		config.set("ItemRequest.Prefix", "<IR>");
		config.save(configFile);
		inventory.set("Materials-Page-0", Collections.singletonList(new ItemStack(Material.STONE, 2)));
		inventory.save(INVENTORY);
		out = run("join A op", "A /ItemR");
		assertTrue(out.startsWith("[Console] <IR>ItemRequest succesfully loaded!\n"));
		assertTrue(out.contains("[A] opens §6Item§4Request 0: 0=STONE x2;\n"));
	}
}
