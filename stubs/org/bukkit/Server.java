// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names, calls onEnable, acts for the players
// and the console that the lines of standard input name (see README.md), and calls onDisable at the end of input.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	PluginManager pluginManager = new PluginManager();
	JavaPlugin plugin;
	Map<String, Player> players = new HashMap<>();
	List<Sign> signs = new ArrayList<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		server.plugin.init(description);
		server.plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null; ) {
			if(System.console() == null) {
				System.out.println("> " + line);
			}
			try {
				server.act(line.trim().split(" +"));
			} catch(RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.plugin.onDisable();
	}

	void act(String[] w) {
		Player p = players.get(w[0]);
		if(w[0].equals("join")) {
			players.put(w[1], new Player(w[1], Arrays.asList(w).subList(2, w.length)));
		} else if(p == null || w[1].startsWith("/")) {
			int i = p == null ? 0 : 1;
			CommandSender sender = p == null ? Bukkit.getConsoleSender() : p;
			plugin.getCommand(w[i].substring(1)).execute(sender, w[i].substring(1), Arrays.copyOfRange(w, i + 1, w.length));
		} else if(w[1].equals("sign")) {
			Sign sign = new Sign(w[2], w.length > 3 ? w[3] : "");
			SignChangeEvent e = new SignChangeEvent(p, sign);
			pluginManager.callEvent(e);
			if(!e.isCancelled()) {
				signs.add(sign);
			}
			p.sendMessage(e.isCancelled() ? "has the sign refused" : "places sign " + (signs.size() - 1) + ": " + sign);
		} else if(w[1].equals("right") || w[1].equals("left")) {
			Action action = w[1].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
			pluginManager.callEvent(new PlayerInteractEvent(p, action, signs.get(Integer.parseInt(w[2]))));
		} else if(w[1].equals("close")) {
			p.closeInventory();
		} else if(w[1].equals("look")) {
			p.sendMessage("sees " + top(p));
			p.sendMessage("holds " + p.getInventory());
		} else if(w[1].equals("drag")) {
			TreeSet<Integer> slots = new TreeSet<>();
			for(int i = 3; i < w.length; i++) {
				slots.add(Integer.parseInt(w[i]));
			}
			InventoryDragEvent e = new InventoryDragEvent(p.getOpenInventory(), slots);
			pluginManager.callEvent(e);
			// Each dragged slot gets one item of the named type, and slots past the open inventory
			// are dropped. In the game a drag spreads the cursor stack and can reach the player's
			// own slots.
			for(int s : e.isCancelled() ? Collections.<Integer>emptySet() : slots.headSet(top(p).getSize())) {
				top(p).setItem(s, new ItemStack(Material.valueOf(w[2]), 1));
			}
		} else {
			Inventory from = w[1].equals("shift") ? p.getInventory() : top(p);
			int slot = Integer.parseInt(w[2]);
			ItemStack item = w[1].equals("put") ? item(w) : from.getItem(slot);
			InventoryClickEvent e = new InventoryClickEvent(p.getOpenInventory(), from, slot, w[1].equals("shift") ? ClickType.SHIFT_LEFT : ClickType.LEFT);
			pluginManager.callEvent(e);
			if(!e.isCancelled() && w[1].equals("put")) {
				from.setItem(slot, item);
			} else if(!e.isCancelled() && item != null) {
				from.setItem(slot, null);
				(from == top(p) ? p.getInventory() : top(p)).addItem(item);
			}
		}
	}

	static Inventory top(Player p) {
		return p.getOpenInventory() != null ? p.getOpenInventory().getTopInventory() : null;
	}

	static ItemStack item(String[] w) {
		int n = 4;
		int amount = n < w.length && w[n].matches("\\d+") ? Integer.parseInt(w[n++]) : 1;
		short damage = n < w.length && w[n].matches("\\d+") ? Short.parseShort(w[n++]) : 0;
		ItemStack item = new ItemStack(Material.valueOf(w[3]).getId(), amount, damage);
		if(n < w.length && w[n].contains(":")) {
			String[] e = w[n++].split(":");
			item.addEnchantments(Collections.singletonMap(Enchantment.valueOf(e[0]), Integer.parseInt(e[1])));
		}
		if(n < w.length) {
			item.getItemMeta().setDisplayName(String.join(" ", Arrays.copyOfRange(w, n, w.length)));
		}
		return item;
	}
}
