// Stand-in for Bukkit's Bukkit class: the running stand-in server, its console and new inventories.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;
	static CommandSender console = new CommandSender("Console");

	public static Server getServer() {
		return server;
	}
	public static CommandSender getConsoleSender() {
		return console;
	}
	/**
	 * The owner is dropped here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
