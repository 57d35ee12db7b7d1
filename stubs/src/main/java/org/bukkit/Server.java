// Stand-in for the game server: loads the plugin from plugin.yml and runs console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager Plugins = new PluginManager();
	ServicesManager Services = new ServicesManager();
	MemoryEconomy Bank = new MemoryEconomy();
	Map<String, Player> Players = new LinkedHashMap<>();
	Map<String, Map<String, String>> Commands;
	String PluginName;

	@SuppressWarnings("unchecked")
	public Server(boolean WithVault) throws ReflectiveOperationException{
		if(WithVault){
			Plugins.addPlugin("Vault", new JavaPlugin(){});
			Services.register(Economy.class, Bank);
		}
		Map<String, Object> Description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Commands = (Map<String, Map<String, String>>) Description.get("commands");
		PluginName = (String) Description.get("name");
		JavaPlugin Plugin = (JavaPlugin) Class.forName((String) Description.get("main")).getDeclaredConstructor().newInstance();
		Plugin.Host = this;
		Plugins.addPlugin(PluginName, Plugin);
		Plugin.onEnable();
	}
	public PluginManager getPluginManager(){
		return Plugins;
	}
	public ServicesManager getServicesManager(){
		return Services;
	}
	/**
	 * This is an exact, case-sensitive lookup, whereas Bukkit's getPlayer also matches an online
	 * name by prefix, ignoring case.
	 */
	public Player getPlayer(String Name){
		return Players.get(Name);
	}
	/**
	 * Prints one line to stdout, where Bukkit sends the message to every online player.
	 */
	public void broadcastMessage(String Message){
		System.out.println(Message);
	}
	// Runs one console line.
	public void run(String Line){
		String[] Words = Line.trim().split(" +");
		if(Words[0].equals("join")){
			ItemStack Hand = new ItemStack(0, 0);
			if(Words.length > 4){
				Hand = new ItemStack(Material.valueOf(Words[3]).Id, Integer.parseInt(Words[4]));
			}
			if(Words.length > 5){
				Hand.setDurability(Short.parseShort(Words[5]));
			}
			Players.put(Words[1], new Player(Words[1], Hand));
			Bank.Balances.put(Words[1], Double.parseDouble(Words[2]));
			return;
		}
		if(Words[0].equals("who")){
			for(Player Online : Players.values()){
				System.out.println(Online.getName()+": "+Bank.format(Bank.Balances.get(Online.getName()))+", hand "+Online.getItemInHand()+", inventory "+Online.getInventory().Stacks);
			}
			return;
		}
		CommandSender Sender = System.out::println;
		if(!Words[0].startsWith("/")){
			Sender = getPlayer(Words[0]);
			Words = Arrays.copyOfRange(Words, 1, Words.length);
		}
		String Name = Words[0].substring(1);
		Map<String, String> Entry = Commands.get(Name);
		JavaPlugin Plugin = Plugins.getPlugin(PluginName);
		if(Entry == null || Plugin == null){
			Sender.sendMessage("Unknown command");
			return;
		}
		try{
			if(!Plugin.onCommand(Sender, new Command(Name), Name, Arrays.copyOfRange(Words, 1, Words.length))){
				// The usage is sent as written, whereas Bukkit replaces <command> with the label
				// and sends each line separately.
				Sender.sendMessage(Entry.get("usage"));
			}
		}catch(RuntimeException E){
			E.printStackTrace();
		}
	}
	public static void main(String[] Arguments) throws ReflectiveOperationException{
		Server Host = new Server(!Arrays.asList(Arguments).contains("--without-vault"));
		Scanner Input = new Scanner(System.in);
		while(Input.hasNextLine()){
			Host.run(Input.nextLine());
		}
	}
}
