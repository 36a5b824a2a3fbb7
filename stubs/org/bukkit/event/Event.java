// Stand-in for Bukkit's Event; every event here can be cancelled (Bukkit's Cancellable).
package org.bukkit.event;

public class Event {
	boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum Result {
		DENY
	}
}
