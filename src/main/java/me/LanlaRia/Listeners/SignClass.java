/*
 * Ties signs to the request view. A sign whose first line is one of the plugin's tags becomes a
 * formatted sign pointing at a page, and right-clicking such a sign opens that page's request
 * inventory.
 */
package me.LanlaRia.Listeners;

import java.io.IOException;

import me.LanlaRia.Functions.Funktions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Sign;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClass implements Listener {
	FileConfiguration cfg;
	
	public SignClass(FileConfiguration config) {
		cfg = config;
	}
	
	
	@EventHandler
	public void OnSignCreate(SignChangeEvent e) {
		// Tags match case-insensitively. Players without ItemRequest.Sign.Create or op have the
		// sign change cancelled.
		if(e.getLine(0).equalsIgnoreCase("[ItemR]") || e.getLine(0).equalsIgnoreCase("[ItemRequest]") || e.getLine(0).equalsIgnoreCase("[IR]")) {
			if(e.getPlayer().hasPermission("ItemRequest.Sign.Create") || e.getPlayer().isOp()) {
				if(e.getPlayer().hasPermission("ItemRequest.Sign.Create") || e.getPlayer().isOp()) {
					e.setCancelled(false);
					e.setLine(0, Funktions.rep(cfg.getString("ItemRequest.Prefix")));
					Integer page;
					try {
						// A second line that is not a number becomes page 0, and the line is
						// rewritten as "Page: N", the format OnSignClick parses.
						page = Integer.parseInt(e.getLine(1));
					} catch (Exception e2) {
						page = 0;
					}
					e.setLine(1, "Page: " + page);
				}
			} else {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGH)
	public void OnSignClick(PlayerInteractEvent e) {
		if(e.getClickedBlock() != null && e.getClickedBlock().getState() != null) {
			if(!(e.getClickedBlock().getState() instanceof Sign)) {
				return;
			}
		} else {
			return;
		}
		Sign sign = (Sign) e.getClickedBlock().getState();
			// Signs are recognised by comparing the first line to the configured prefix, with
			// colours stripped on both sides.
			if(!ChatColor.stripColor(sign.getLine(0)).equals(ChatColor.stripColor(Funktions.rep(cfg.getString("ItemRequest.Prefix"))))) {
				Funktions.msgtoPlayer(e.getPlayer(), "Debug 3" + sign.getLine(0) + " " + cfg.getString("ItemRequest.Prefix"));
				return;
			}
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		// Example: "Page: 3" loses its spaces to become "Page:3", and the part after the colon
		// gives 3.
		Integer i = Integer.parseInt(sign.getLine(1).replace(" ", "").split(":")[1]);
		// Pages above MaterialPages.Number are refused rather than filled with the template.
		if(i > Funktions.getMaterialListNumber()) {
			Funktions.msgtoPlayer(e.getPlayer(), "This Page dosnt exist yet!");
			return;
		}
		try {
			e.getPlayer().openInventory(Funktions.GuiInv(Funktions.getInventory(i), Funktions.loadInventory(i)));
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		}
		e.setCancelled(true);
	}
	
}
