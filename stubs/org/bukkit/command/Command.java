// Stand-in for Bukkit's Command and PluginCommand: a command of plugin.yml and its executor.
package org.bukkit.command;

public class Command {
	String name;
	String usage;
	CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}
	public String getName() {
		return name;
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	/** Runs the executor; when it answers false the sender gets the usage line, as on a server. */
	public void execute(CommandSender sender, String label, String[] args) {
		// Unlike PluginCommand, no permission from plugin.yml is checked first.
		if(!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
