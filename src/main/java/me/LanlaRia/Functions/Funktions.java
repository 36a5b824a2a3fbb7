/*
 * Static helpers shared by the commands and listeners: prefixed messages, the 54-slot request and
 * edit inventories, and pages of items kept in plugins/ItemRequest/Inventory.yml. Each page is a
 * list under Materials-Page-N, and MaterialPages.Number holds the highest page index. The page
 * number itself travels in the inventory title and is read back with getPage. The file helpers
 * load the YAML from disk on every call rather than keeping a parsed copy.
 */
package me.LanlaRia.Functions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Funktions {
	FileConfiguration cfg;
	/**
	 * Set only by the constructor, so an instance must exist before log or msgtoPlayer run.
	 */
	static String Prefix;
	public static boolean Available = true;
	
	
	public Funktions(FileConfiguration config) {
		cfg = config;
		Prefix = config.getString("ItemRequest.Prefix");
	}
	public static String getPrefix() {
		return Prefix;
	}
	/**
	 * Turns & colour codes into section signs; the pattern is one literal character.
	 */
	public static String rep(String format) {
		return format.replaceAll("&", "§");
	}
	public static void log(String message) {
		Bukkit.getConsoleSender().sendMessage(rep(getPrefix() + message));
	}
	public static void msgtoPlayer(Player p, String message) {
		p.sendMessage(rep(getPrefix() + message));
	}
	static public Inventory getInventory(Integer page) {
		return Bukkit.createInventory(null, 54, "§6Item§4Request " + page);
	}
	static public Inventory getEditInventory(Integer page) {
		return Bukkit.createInventory(null, 54, "§4Create§6Item§4Request " + page);
	}
	
	/**
	 * A missing file is created with count 0, and 0 is returned.
	 */
	public static Integer getMaterialListNumber() {
		File file = new File("plugins/ItemRequest/" , "Inventory.yml");
		if(!file.exists()) {
			createFile();
			return 0;
		}
		FileConfiguration cfgInv = YamlConfiguration.loadConfiguration(file);
		return cfgInv.getInt("MaterialPages.Number");
	}
	
	public static void addOneMaterialListNumber() {
		File file = new File("plugins/ItemRequest/" , "Inventory.yml");
		FileConfiguration cfgInv = YamlConfiguration.loadConfiguration(file);
		cfgInv.set("MaterialPages.Number", getMaterialListNumber()+1);
		try {
			cfgInv.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static ItemStack renameItem(ItemStack item, String format) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(rep(format));
		item.setItemMeta(meta);
		return item;
	}
	
	static public void giveItem(Player p, Integer m, Integer amo, short s, Map<Enchantment, Integer> Ench) {
		ItemStack i = new ItemStack(m,amo,s);
		i.addEnchantments(Ench);
		p.getInventory().addItem(i);
	}
	/**
	 * Builds a 54-entry template. add(i, null) appends because the list size equals i on each
	 * pass. Slot 45 (bottom-left of six rows) gets Previous Page, and the final add puts Next Page
	 * in slot 53. The listeners find these buttons by their colour-stripped names.
	 */
	public static List<ItemStack> addPageItems() {
		List<ItemStack> liste = new ArrayList<>();
		for(int i = 0; i < 53; i++) {
			if(i == 45) {
				liste.add(renameItem(new ItemStack(Material.EMERALD, 1), "&3Previous Page"));
			} else {
				liste.add(i, null);
			}
		}
		liste.add(renameItem(new ItemStack(Material.EMERALD, 1), "&4Next Page"));
		return liste;
	}
	
	public static void createFile() {
		File file = new File("plugins/ItemRequest/", "Inventory.yml");
		if(!file.exists()) {
			try {
				file.createNewFile();
				FileConfiguration cfgInv = YamlConfiguration.loadConfiguration(file);
				cfgInv.set("MaterialPages.Number", 0);
				cfgInv.set("Materials-Page-0", addPageItems());
				cfgInv.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static ItemStack[] loadInventory(Integer page) throws FileNotFoundException, IOException, InvalidConfigurationException {
			// If getList finds no page it returns null, and a list longer than 54 entries
			// overflows the array. Both throw inside the try, and the empty template is returned
			// instead.
			File file = new File("plugins//ItemRequest//Inventory.yml");
			if(!file.exists()) {
				createFile();
				return addPageItems().toArray(new ItemStack[0]);
			}
			FileConfiguration cfgInv = YamlConfiguration.loadConfiguration(file);
			ItemStack[] cont = getInventory(page).getContents();
			try {
				List<ItemStack> liste = (List<ItemStack>) cfgInv.getList("Materials-Page-" + page);
				for(int i = 0; i < liste.size(); i++) {
					cont[i] = liste.get(i);
				}
				return cont;
			} catch (Exception e) {
				cfgInv.set("MaterialPages.Number", cfgInv.getInt("MaterialPages.Number")+1);
				List<ItemStack> liste = addPageItems();
				for(int i = 0; i < liste.size(); i++) {
					cont[i] = liste.get(i);
				}
				return cont;
			}
	}
	
	public static void saveInventory(ItemStack[] content, String Title) throws IOException {
		File file = new File("plugins/ItemRequest/" , "Inventory.yml");
		if(file.exists()) {
			FileConfiguration cfgInv = YamlConfiguration.loadConfiguration(file);
			List<ItemStack> liste = new ArrayList<>();
			for(int i = 0; i < content.length; i++) {
				liste.add(content[i]);
			}
			// Example: the title "§4Create§6Item§4Request 2" stores under Materials-Page-2. If the
			// file is absent it is only created, without this content.
			cfgInv.set("Materials-Page-" + getPage(Title), liste);
			cfgInv.save(file);
		} else {
			createFile();
		}
	}
	
	/**
	 * Reads the second space-separated word of the title, e.g. "§6Item§4Request 3" gives 3. A
	 * title without a numeric second word throws.
	 */
	public static Integer getPage(String Title) {
		return Integer.parseInt(ChatColor.stripColor(Title.split(" ")[1]));
	}
	
	public static Inventory GuiInv(Inventory i, ItemStack[] cont) {
		i.setContents(cont);
		return i;
	}
	public static Integer nextPage(String Title) {
		return getPage(Title) + 1;
	}
	public static Integer previousPage(String Title) {
		return getPage(Title)-1;
	}
	
	public static void clearInv(Inventory I) {
		I.clear();
		I.setContents(addPageItems().toArray(new ItemStack[0]));
	}
	
	public static void delInvFromList(int p) {
		File file = new File("plugins/ItemRequest/" , "Inventory.yml");
		FileConfiguration cfgInv = YamlConfiguration.loadConfiguration(file);
		int last = getMaterialListNumber();
		// Example: with count 3 and p 1, page 1 takes page 2's list, page 2 takes page 3's, page 3
		// is removed and the count becomes 2.
		for(int i = p; i < last; i++) {
			cfgInv.set("Materials-Page-" + i, cfgInv.getList("Materials-Page-" + (i + 1)));
		}
		cfgInv.set("Materials-Page-" + last, null);
		cfgInv.set("MaterialPages.Number", last-1);
		try {
			cfgInv.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
