// Stand-in for Bukkit's Inventory (1.12, with its title): a titled row of slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	String title;
	ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}
	public String getTitle() {
		return title;
	}
	public int getSize() {
		return items.length;
	}
	public ItemStack[] getContents() {
		return items.clone();
	}
	public void setContents(ItemStack[] contents) {
		items = Arrays.copyOf(contents, items.length);
	}
	public void clear() {
		Arrays.fill(items, null);
	}
	public ItemStack getItem(int slot) {
		return items[slot];
	}
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
	/**
	 * Unlike Bukkit, nothing stacks onto like items, and a full inventory drops the stack
	 * unreported.
	 */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		if(slot >= 0) {
			items[slot] = item;
		}
	}
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(title + ":");
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) {
				s.append(" ").append(i).append("=").append(items[i]).append(";");
			}
		}
		return s.toString();
	}
}
