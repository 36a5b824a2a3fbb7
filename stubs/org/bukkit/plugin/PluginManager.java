// Stand-in for Bukkit's PluginManager: registers listeners and calls their @EventHandler methods by priority.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public void callEvent(Event event) {
		for(EventPriority priority : EventPriority.values()) {
			for(Listener listener : listeners) {
				for(Method m : listener.getClass().getMethods()) {
					EventHandler handler = m.getAnnotation(EventHandler.class);
					if(handler != null && handler.priority() == priority && m.getParameterTypes()[0].isInstance(event)) {
						try {
							m.invoke(listener, event);
						} catch(ReflectiveOperationException e) {
							// A handler's exception is rethrown here; Bukkit logs it and goes on.
							throw new RuntimeException(e.getCause());
						}
					}
				}
			}
		}
	}
}
