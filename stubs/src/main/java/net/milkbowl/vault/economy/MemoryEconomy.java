// Stand-in for the economy plugin that Vault hands on: each player's balance, kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class MemoryEconomy implements Economy {
	public Map<String, Double> Balances = new HashMap<>();

	public boolean has(String Name, double Amount){
		return Balances.getOrDefault(Name, 0.0) >= Amount;
	}
	public void depositPlayer(String Name, double Amount){
		Balances.merge(Name, Amount, Double::sum);
	}
	public void withdrawPlayer(String Name, double Amount){
		depositPlayer(Name, -Amount);
	}
	public String format(double Amount){
		return String.format("%.2f coins", Amount);
	}
}
