/*
 * Runs chat-based item auctions paid through a Vault economy. onEnable stores the economy provider
 * in Econ, and onCommand uses it for the auction, bid and call commands. Auction takes one item
 * from the player's hand and records it in the Auctions list. Bid raises the recorded highest bid
 * by a fixed step, and call lets the owner end the auction, moving money and the item. All three
 * branches share the Auctions list and depend on its fixed positional layout, and Econ must be set
 * before any command formats or checks money.
 */
package com.VelriVel.Auctions;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	/**
	 * Assigned only in onEnable; each command branch uses it to format amounts or check balances.
	 */
	Economy Econ;
	/**
	 * Each entry is a positional list: 0 auction ID, 1 item type ID, 2 owner name, 3 starting
	 * amount, 4 highest-bid list of bidder name then amount, 5 durability.
	 */
	ArrayList<ArrayList<Object>> Auctions = new ArrayList<ArrayList<Object>>();
	/**
	 * Fifty-three dashes that frame every broadcast above and below.
	 */
	String Line = StringUtils.repeat("-", 53);

	@Override
	public void onEnable(){
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			getLogger().severe("Vault missing, plugin disabled");
			getServer().getPluginManager().disablePlugin(this);
			return;
        }
        // Looks up the registered economy provider, which all money checks, formatting and
        // transfers go through.
        RegisteredServiceProvider<Economy> EconomyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        Econ = EconomyProvider.getProvider();
	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	public boolean onCommand(CommandSender Speaker, Command Cmd, String Label, String[] Arguments){
		int AuctionID;
		int StartingAmount;
		Player SPlayer;
		if(Cmd.getName().equalsIgnoreCase("auction")){
			if(!(Speaker instanceof Player)){
				Speaker.sendMessage("Only in-game players can use this command.");
				return false;
			}
			if(Arguments.length == 0){
				return false;
			}
			SPlayer = (Player) Speaker;
			try{
				StartingAmount = Integer.parseInt(Arguments[0]);
			}catch(NumberFormatException E){
				Speaker.sendMessage("Invalid amount");
				return false;
			}
			if(StartingAmount < 0){
				Speaker.sendMessage("Invalid amount");
				return false;
			}
			// The new ID is one more than the largest existing ID. With IDs 1 and 3 present the
			// result is 4, and with an empty list it is 1.
			int HighestID = 0;
			for(ArrayList<Object> Auction : Auctions){
				if((int) Auction.get(0) >= HighestID){
					HighestID = (int) Auction.get(0);
				}
			}
			AuctionID = HighestID+1;
			ItemStack HandStack = SPlayer.getItemInHand();
			int Durability = HandStack.getDurability();
			int ItemID = HandStack.getTypeId();
			if(ItemID == 0){
				Speaker.sendMessage("You cannot auction air.");
				return false;
			}
			ItemStack Stack;
			// Removes exactly one item from the hand. A stack of 5 becomes 4, and a single item is
			// replaced by type 0 (air).
			if(HandStack.getAmount() > 1){
				Stack = new ItemStack(ItemID, HandStack.getAmount()-1);
			}else{
				Stack = new ItemStack(0, 1);
			}
			// Copies the original damage value back onto what stays in the hand.
			Stack.setDurability((short) Durability);
			SPlayer.setItemInHand(Stack);
			String Owner = SPlayer.getName();
			ArrayList<Object> HighestBid = new ArrayList<Object>();
			// The owner starts as the highest bidder at the starting amount, so calling an auction
			// with no bids names the owner as winner.
			HighestBid.add(0, Owner);
			HighestBid.add(1, StartingAmount);
			ArrayList<Object> EntireAuction = new ArrayList<Object>();
			EntireAuction.add(0, AuctionID);
			EntireAuction.add(1, ItemID);
			EntireAuction.add(2, Owner);
			EntireAuction.add(3, StartingAmount);
			EntireAuction.add(4, HighestBid);
			EntireAuction.add(5, Durability);
			Auctions.add(EntireAuction);
			String ItemName = HandStack.getType().name().replace("_", " ").toLowerCase();
			getServer().broadcastMessage("\u00a71"+Line+"\n\u00a7e"+Owner+" started an auction on a \u00a72"+ItemName+" \u00a7efor \u00a72"+Econ.format(StartingAmount)+" \u00a7ewith an auction ID of \u00a72"+AuctionID+"\n\u00a71"+Line);
			return true;
		}
		if(Cmd.getName().equalsIgnoreCase("bid")){
			if(Arguments.length == 0){
				return false;
			}
			try{
				AuctionID = Integer.parseInt(Arguments[0]);
			}catch(NumberFormatException E){
				Speaker.sendMessage("Invalid auction ID");
				return false;
			}
			SPlayer = (Player) Speaker;
			// Each bid adds this step to the current highest bid. From a start of 250, the first
			// bidder needs a balance of 350, and the bid becomes 350.
			int Interval = 100;
			Boolean HasAuction = false;
			ArrayList<Object> HighestBid;
			// IDs are unique because of the max-plus-one rule, so at most one entry matches.
			for(ArrayList<Object> Auction : Auctions){
				if((int) Auction.get(0) == AuctionID){
					HasAuction = true;
					HighestBid = (ArrayList<Object>) Auction.get(4);
					if(Econ.has(SPlayer.getName(), (int) HighestBid.get(1)+Interval)){
						HighestBid.set(0, SPlayer.getName());
						HighestBid.set(1, (int) HighestBid.get(1)+Interval);
						ItemStack Item = new ItemStack((int) Auction.get(1), 1);
						String ItemName = Item.getType().name().replace("_", " ").toLowerCase();
						getServer().broadcastMessage("\u00a71"+Line+"\n\u00a7e"+SPlayer.getName()+" bid on an auction on a \u00a72"+ItemName+"\u00a7e for \u00a72"+Econ.format((int) HighestBid.get(1))+" \u00a7ewith an auction ID of \u00a72"+AuctionID+"\n\u00a71"+Line);
					}else{
						Speaker.sendMessage("You don't have enough money");
					}
				}
			}
			// An unknown ID returns false, so the command's usage text is shown.
			if(!HasAuction){
				return false;
			}
			return true;
		}
		if(Cmd.getName().equalsIgnoreCase("call")){
			if(Arguments.length == 0){
				return false;
			}
			SPlayer = (Player) Speaker;
			try{
				AuctionID = Integer.parseInt(Arguments[0]);
			}catch(NumberFormatException E){
				Speaker.sendMessage("Invalid auction ID");
				return false;
			}
			for(ArrayList<Object> Auction : Auctions){
				if((int) Auction.get(0) == AuctionID){
					// Only the player named as owner in slot 2 can end the auction. Anyone else
					// gets a message and false.
					if(Auction.get(2).equals(SPlayer.getName())){
						ArrayList<Object> HighestBidderData = (ArrayList<Object>) Auction.get(4);
						String HighestBidder = (String) HighestBidderData.get(0);
						String AuctionOwner = (String) Auction.get(2);
						int HighestBid = (int) HighestBidderData.get(1);
						int Durability = (int) Auction.get(5);
						ItemStack Stack = new ItemStack((int) Auction.get(1), 1);
						Stack.setDurability((short) Durability);
						// If the winner is offline or cannot pay, the item goes back to the caller,
						// who is the owner.
						if(Econ.has(HighestBidder, HighestBid) && getServer().getPlayer(HighestBidder) != null){
							// On success the owner is paid, the bidder is charged the same amount,
							// and then the item goes to the bidder.
							Econ.depositPlayer(AuctionOwner, HighestBid);
							Econ.withdrawPlayer(HighestBidder, HighestBid);
							getServer().getPlayer(HighestBidder).getInventory().addItem(Stack);
						}else{
							Speaker.sendMessage("You don't have enough money");
							SPlayer.getInventory().addItem(Stack);
						}
						// The entry is removed inside the loop, and the break right after stops
						// iteration on the changed list.
						Auctions.remove(Auction);
						String ItemName = Stack.getType().name().replace("_", " ").toLowerCase();
						getServer().broadcastMessage("\u00a71"+Line+"\n\u00a7eThe auction owned by \u00a72"+AuctionOwner+"\u00a7e on a \u00a72"+ItemName+"\u00a7e has ended, with the winning bidder \u00a72"+HighestBidder+"\u00a7e at \u00a72"+Econ.format(HighestBid)+"\n\u00a71"+Line);
						break;
					}else{
						Speaker.sendMessage("You don't own this auction");
						return false;
					}
				}
			}
			// Also returns true when no auction has the given ID.
			return true;
		}
		return false;
	}
}
