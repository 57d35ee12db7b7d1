// Stand-in for Vault's Economy: the money service that Vault hands to plugins.
package net.milkbowl.vault.economy;

public interface Economy {
	boolean has(String Name, double Amount);
	void depositPlayer(String Name, double Amount);
	void withdrawPlayer(String Name, double Amount);
	String format(double Amount);
}
