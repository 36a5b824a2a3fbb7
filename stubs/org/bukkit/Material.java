// Stand-in for Bukkit's Material: a few materials with their Minecraft 1.12 ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), DIAMOND_SWORD(276), EMERALD(388);

	final int id;

	Material(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public static Material getMaterial(int id) {
		for(Material m : values()) {
			if(m.id == id) {
				return m;
			}
		}
		return null;
	}
}
