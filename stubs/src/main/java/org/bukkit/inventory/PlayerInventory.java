// Stand-in for the Bukkit API's PlayerInventory: the stacks a player holds besides the hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	public List<ItemStack> Stacks = new ArrayList<>();

	public void addItem(ItemStack... Items){
		Stacks.addAll(Arrays.asList(Items));
	}
}
