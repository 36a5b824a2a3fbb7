// Stand-in for Bukkit's Player: its rights ("op" among them makes an op), its own inventory and the one it has open.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	List<String> permissions;
	Inventory inventory = new Inventory(36, "inventory");
	InventoryView view;

	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}
	public boolean isOp() {
		return permissions.contains("op");
	}
	public boolean hasPermission(String permission) {
		// Ops hold every permission here; Bukkit grants ops only permissions whose default allows
		// them.
		return isOp() || permissions.contains(permission);
	}
	public Inventory getInventory() {
		return inventory;
	}
	public InventoryView getOpenInventory() {
		return view;
	}
	/** As on a server, the inventory open before is closed first. */
	public void openInventory(Inventory top) {
		closeInventory();
		view = new InventoryView(this, top);
		sendMessage("opens " + top);
	}
	public void closeInventory() {
		if(view != null) {
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
			view = null;
		}
	}
}
