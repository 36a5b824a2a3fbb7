// Stand-in for Bukkit's JavaPlugin: the plug-in's description, data folder plugins/<name>, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	PluginDescriptionFile description;
	File configFile;
	FileConfiguration config;
	Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public void init(PluginDescriptionFile description) {
		this.description = description;
		configFile = new File(new File("plugins", description.getName()), "config.yml");
		description.getCommands().forEach((name, properties) -> commands.put(name, new Command(name, properties.get("usage"))));
	}
	public abstract void onEnable();
	public abstract void onDisable();
	public Server getServer() {
		return Bukkit.getServer();
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
	public FileConfiguration getConfig() {
		if(config == null) {
			// Unlike Bukkit, no defaults come from the jar's config.yml; only the data-folder file
			// is read.
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
