// Stand-in for the Bukkit API's ServicesManager: the providers registered for each service.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	Map<Class<?>, RegisteredServiceProvider<?>> Providers = new HashMap<>();

	public <T> void register(Class<T> Service, T Provider){
		Providers.put(Service, new RegisteredServiceProvider<T>(Provider));
	}
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> Service){
		return (RegisteredServiceProvider<T>) Providers.get(Service);
	}
}
