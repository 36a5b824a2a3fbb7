// Stand-in for Bukkit's CommandSender: the console or a player; what it is told is printed.
package org.bukkit.command;

public class CommandSender {
	String name;

	public CommandSender(String name) {
		this.name = name;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
