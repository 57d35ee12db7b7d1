// Stand-in for the Bukkit API's RegisteredServiceProvider: one provider registered for a service.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	T Provider;

	RegisteredServiceProvider(T Provider){
		this.Provider = Provider;
	}
	public T getProvider(){
		return Provider;
	}
}
