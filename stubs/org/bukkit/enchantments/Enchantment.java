// Stand-in for Bukkit's Enchantment: a few enchantments by their Bukkit names.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DURABILITY, DIG_SPEED
}
