// Stand-in for the Bukkit API's Material: a few item types with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), DIAMOND(264), DIAMOND_SWORD(276);

	public int Id;

	Material(int Id){
		this.Id = Id;
	}
}
