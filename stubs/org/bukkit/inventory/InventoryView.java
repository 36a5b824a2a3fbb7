// Stand-in for Bukkit's InventoryView: the inventory that a player has open over its own.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	Player player;
	Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}
	public Player getPlayer() {
		return player;
	}
	public Inventory getTopInventory() {
		return top;
	}
}
