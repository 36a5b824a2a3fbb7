/*
 * Bukkit plugin entry point that writes config defaults, sets up the Funktions helper and its
 * file, registers sign and inventory listeners, and binds four command names to Commands executors
 * built on the same config.
 */
package me.LanlaRia.main;

import me.LanlaRia.Commands.Commands;
import me.LanlaRia.Functions.Funktions;
import me.LanlaRia.Listeners.Inv;
import me.LanlaRia.Listeners.SignClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static String prefix;

	@Override
	public void onEnable() {

		// Runs first so the prefix default is already in the config that the helpers and listeners
		// below receive.
		loadConfig();
		new Funktions(getConfig());
		Funktions.createFile();

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new SignClass(getConfig()), this);
		pm.registerEvents(new Inv(getConfig()), this);

		// Each name needs an entry in the plugin descriptor, since getCommand returns null for
		// undeclared commands.
		getCommand("ItemRequest").setExecutor(new Commands(getConfig()));
		getCommand("ItemR").setExecutor(new Commands(getConfig()));
		getCommand("cItemR").setExecutor(new Commands(getConfig()));
		getCommand("createItemRequest").setExecutor(new Commands(getConfig()));

		Funktions.log("ItemRequest succesfully loaded!");
		Funktions.log("Made by §4" + getDescription().getAuthors() + "§3 Version: §5" + getDescription().getVersion());
	}

	@Override
	public void onDisable() {
		Funktions.log("ItemRequest succesfully unloaded!");
	}

	public void loadConfig() {
		getConfig().addDefault("ItemRequest.Prefix", "§3[§6Item§4Request§3]§2");

		FileConfiguration cfg = getConfig();
		// With copyDefaults on, saveConfig writes the prefix default only when the key is absent,
		// keeping any existing value.
		cfg.options().copyDefaults(true);
		cfg.options().copyHeader(true);
		saveConfig();
	}
}
