// Stand-in for the Bukkit API's JavaPlugin: what a plugin's main class extends.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	public Server Host;

	public Server getServer(){
		return Host;
	}
	public Logger getLogger(){
		return Logger.getLogger(getClass().getName());
	}
	public void onEnable(){
	}
	public boolean onCommand(CommandSender Sender, Command Cmd, String Label, String[] Arguments){
		return false;
	}
}
