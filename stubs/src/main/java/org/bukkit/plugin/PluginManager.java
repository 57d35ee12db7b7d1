// Stand-in for the Bukkit API's PluginManager: the enabled plugins by name.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	Map<String, JavaPlugin> Plugins = new HashMap<>();

	public void addPlugin(String Name, JavaPlugin Plugin){
		Plugins.put(Name, Plugin);
	}
	public JavaPlugin getPlugin(String Name){
		return Plugins.get(Name);
	}
	public void disablePlugin(JavaPlugin Plugin){
		Plugins.values().remove(Plugin);
	}
}
