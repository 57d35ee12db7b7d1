// Stand-in for the Bukkit API's Player: an online player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	String Name;
	ItemStack ItemInHand;
	PlayerInventory Inventory = new PlayerInventory();

	public Player(String Name, ItemStack ItemInHand){
		this.Name = Name;
		this.ItemInHand = ItemInHand;
	}
	/**
	 * Prints to stdout with a name prefix, whereas Bukkit sends it to the client.
	 */
	public void sendMessage(String Message){
		System.out.println("["+Name+"] "+Message);
	}
	public String getName(){
		return Name;
	}
	public ItemStack getItemInHand(){
		return ItemInHand;
	}
	public void setItemInHand(ItemStack Stack){
		ItemInHand = Stack;
	}
	public PlayerInventory getInventory(){
		return Inventory;
	}
}
