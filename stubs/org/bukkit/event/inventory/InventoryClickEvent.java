// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open or the player's own inventory.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	InventoryView view;
	Inventory clicked;
	int slot;
	ClickType click;

	public InventoryClickEvent(InventoryView view, Inventory clicked, int slot, ClickType click) {
		this.view = view;
		this.clicked = clicked;
		this.slot = slot;
		this.click = click;
	}
	public Player getWhoClicked() {
		return view.getPlayer();
	}
	public InventoryView getView() {
		return view;
	}
	public Inventory getClickedInventory() {
		return clicked;
	}
	public ClickType getClick() {
		return click;
	}
	/** An empty slot holds AIR, as on a server. */
	public ItemStack getCurrentItem() {
		ItemStack item = clicked.getItem(slot);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}
	public void setResult(Event.Result result) {
		setCancelled(result == Event.Result.DENY);
	}
}
