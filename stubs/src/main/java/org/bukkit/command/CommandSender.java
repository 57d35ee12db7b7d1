// Stand-in for the Bukkit API's CommandSender: whoever typed a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String Message);
}
