// Stand-in for Bukkit's Enchantment: one enchantment by its Bukkit name.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL
}
