// Stand-in for Bukkit's ItemStack: type, amount, damage, enchantments and a meta with the display name.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Without an equals override, stacks compare by identity, unlike Bukkit's, which compares type,
 * amount and meta.
 */
public class ItemStack {
	Material type;
	int amount;
	short damage;
	Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount);
		this.damage = damage;
	}
	public Material getType() {
		return type;
	}
	public int getTypeId() {
		return type.getId();
	}
	public int getAmount() {
		return amount;
	}
	public short getDurability() {
		return damage;
	}
	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}
	public void addEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}
	/**
	 * Returns the live meta, so edits apply without setItemMeta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
	/** The map of this item in a YAML file, its type under "=="; {@link #deserialize} reads it back. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("==", type.name());
		map.put("amount", amount);
		map.put("damage", (int) damage);
		Map<String, Integer> enchants = new LinkedHashMap<>();
		enchantments.forEach((e, level) -> enchants.put(e.name(), level));
		map.put("enchantments", enchants);
		map.put("name", meta.getDisplayName());
		return map;
	}
	public static ItemStack deserialize(Map<?, ?> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("==")), (Integer) map.get("amount"));
		item.damage = ((Integer) map.get("damage")).shortValue();
		((Map<?, ?>) map.get("enchantments")).forEach((e, level) -> item.enchantments.put(Enchantment.valueOf((String) e), (Integer) level));
		item.meta.setDisplayName((String) map.get("name"));
		return item;
	}
	@Override
	public String toString() {
		return type + " x" + amount + (damage != 0 ? " damage " + damage : "") + (enchantments.isEmpty() ? "" : " " + enchantments)
				+ (meta.getDisplayName() != null ? " \"" + meta.getDisplayName() + "\"" : "");
	}
}
