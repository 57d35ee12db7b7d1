package com.VelriVel.Auctions;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	// Starts the stand-in server, types each line, then who, and gives back what it printed.
	static String run(boolean WithVault, String... Lines) throws Exception{
		ByteArrayOutputStream Out = new ByteArrayOutputStream();
		// Redirected before the server is built, so messages printed while the plugin enables are
		// captured as well.
		System.setOut(new PrintStream(Out));
		Server Host = new Server(WithVault);
		for(String Line : Lines){
			Host.run(Line);
		}
		Host.run("who");
		return Out.toString();
	}
	static void has(String Text, String... Parts){
		for(String Part : Parts){
			// The fragment itself is the failure message, so a failing test shows which text was
			// missing.
			assertTrue(Part, Text.contains(Part));
		}
	}
	@Test
	public void disablesWithoutVault() throws Exception{
		// Without Vault no command is expected to work, so alice's /auction gets Unknown command
		// and her hand keeps the dirt.
		has(run(false, "join alice 1000 DIRT 1", "alice /auction 50"), "[alice] Unknown command", "alice: 1000.00 coins, hand DIRT x1 damage 0");
	}
	@Test
	public void auction() throws Exception{
		has(run(true, "join alice 1000 DIAMOND_SWORD 3 7", "join bob 500", "/auction 5", "bob /auction", "alice /auction x", "alice /auction -1", "bob /auction 5", "alice /auction 50", "alice /auction 60"),
			"Only in-game players can use this command.\n/auction <starting amount>\n[bob] /auction <starting amount>\n[alice] Invalid amount\n[alice] /auction <starting amount>\n[alice] Invalid amount\n[alice] /auction <starting amount>\n[bob] You cannot auction air.\n",
			"alice started an auction on a \u00a72diamond sword \u00a7efor \u00a7250.00 coins \u00a7ewith an auction ID of \u00a721\n",
			"ID of \u00a722\n", "alice: 1000.00 coins, hand DIAMOND_SWORD x1 damage 7");
	}
	@Test
	public void bid() throws Exception{
		has(run(true, "join alice 1000 DIRT 1", "join bob 150", "join carol 100", "alice /auction 50", "carol /bid 1", "bob /bid 2", "bob /bid x", "bob /bid 1"),
			"[carol] You don't have enough money\n[bob] /bid <auction ID>\n[bob] Invalid auction ID\n[bob] /bid <auction ID>\n",
			"bob bid on an auction on a \u00a72dirt\u00a7e for \u00a72150.00 coins \u00a7ewith an auction ID of \u00a721\n");
	}
	@Test
	public void call() throws Exception{
		// Bob's bid on auction 1 spends all 150 of his coins, so calling it leaves alice with
		// 1000+150=1150 and bob with 0.
		has(run(true, "join alice 1000 DIAMOND_SWORD 3 7", "join bob 150", "alice /auction 50", "alice /auction 50", "bob /bid 1", "bob /bid 2", "bob /call 1", "alice /call 1", "alice /call 2", "alice /bid 1"),
			"[bob] You don't own this auction\n[bob] /call <auction ID>\n",
			"[alice] You don't have enough money\n", "[alice] /bid <auction ID>\n",
			"alice: 1150.00 coins, hand DIAMOND_SWORD x1 damage 7, inventory [DIAMOND_SWORD x1 damage 7]",
			"bob: 0.00 coins, hand AIR x0 damage 0, inventory [DIAMOND_SWORD x1 damage 7]");
	}
}
