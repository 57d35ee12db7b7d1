// Stand-in for the Bukkit API's ItemStack: an amount of one item type with a damage value.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	int TypeId;
	int Amount;
	short Durability;

	public ItemStack(int TypeId, int Amount){
		this.TypeId = TypeId;
		this.Amount = Amount;
	}
	public int getTypeId(){
		return TypeId;
	}
	public Material getType(){
		for(Material Type : Material.values()){
			if(Type.Id == TypeId){
				return Type;
			}
		}
		return null;
	}
	public int getAmount(){
		return Amount;
	}
	public short getDurability(){
		return Durability;
	}
	public void setDurability(short Durability){
		this.Durability = Durability;
	}
	@Override
	public String toString(){
		return getType()+" x"+Amount+" damage "+Durability;
	}
}
