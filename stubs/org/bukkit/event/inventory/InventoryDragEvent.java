// Stand-in for Bukkit's InventoryDragEvent: a drag over raw slots (the open inventory first, then the player's own).
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryDragEvent extends Event {
	InventoryView view;
	Set<Integer> rawSlots;

	public InventoryDragEvent(InventoryView view, Set<Integer> rawSlots) {
		this.view = view;
		this.rawSlots = rawSlots;
	}
	public Inventory getInventory() {
		return view.getTopInventory();
	}
	public Set<Integer> getRawSlots() {
		return rawSlots;
	}
}
