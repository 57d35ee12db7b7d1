// Stand-in for the Bukkit API's Command: the command that was typed.
package org.bukkit.command;

public class Command {
	String Name;

	public Command(String Name){
		this.Name = Name;
	}
	public String getName(){
		return Name;
	}
}
