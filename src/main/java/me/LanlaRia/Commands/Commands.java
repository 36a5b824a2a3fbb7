/*
 * Handles the plugin's commands for players. With an argument, only the toggle subcommand does
 * anything: it flips the shared Funktions.Available flag. Without arguments, the use commands open
 * page 0 of the request inventory and the create commands open page 0 of the edit inventory, both
 * filled by Funktions.loadInventory.
 */
package me.LanlaRia.Commands;

import java.io.IOException;

import me.LanlaRia.Functions.Funktions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	FileConfiguration conf;
	
	public Commands(FileConfiguration config) {
		conf = config;
	}
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String l, String[] args) {
		// Non-player senders only get a log line, and the method then returns false.
		if(!(s instanceof Player)) {
			Funktions.log(ChatColor.RED + "Command executer must be a Player");
		} else {
			Player p = (Player) s;
			if(args.length > 0) {
				// Operators skip the command-name and permission check, so they may toggle from
				// any of these commands. Anyone else needs cItemR and ItemRequest.Toggle. Any
				// other argument falls through to the hint below.
				if(((cmd.getName().equalsIgnoreCase("cItemR") && p.hasPermission("ItemRequest.Toggle")) || p.isOp()) && args[0].equalsIgnoreCase("toggle")) {
					if(Funktions.Available) {
						Funktions.msgtoPlayer(p, "Opening the ItemRequest inventory is disabled!");
						Funktions.Available = false;
					} else {
						Funktions.msgtoPlayer(p, "Opening the ItemRequest inventory is anabled!");
						Funktions.Available = true;
					}
					return true;
				}
				Funktions.msgtoPlayer(p, ChatColor.RED + "Use the commad /§6Item§4Request§7" + ChatColor.RED + " or /§6Item§4R!");
				return true;
			}
			if((cmd.getName().equalsIgnoreCase("ItemR") || cmd.getName().equalsIgnoreCase("ItemRequest")) && p.hasPermission("ItemRequest.Use")) {
				// The flag only blocks players who have neither ItemRequest.AllwaysUse nor op.
				if(Funktions.Available || (p.hasPermission("ItemRequest.AllwaysUse") || p.isOp())) {
					try {
						p.openInventory(Funktions.GuiInv(Funktions.getInventory(0), Funktions.loadInventory(0)));
					} catch (IOException | InvalidConfigurationException e1) {
						e1.printStackTrace();
					}
				} else {
					Funktions.msgtoPlayer(p, "Currently unavailebal");
					return true;
				}
				return true;
			}
			if((cmd.getName().equalsIgnoreCase("cItemR") || cmd.getName().equalsIgnoreCase("CreateItemRequest")) && p.hasPermission("ItemRequest.Edit")) {
				try {
					p.openInventory(Funktions.GuiInv(Funktions.getEditInventory(0), Funktions.loadInventory(0)));
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				}
				return true;
			}
		}
		return false;
	}
}
