/*
 * Drives the request and edit chest views from inventory events, recognising each view by the
 * first word of its top inventory's title. In the request view clicks never move items: clicking a
 * stack gives the player a new one with the same type, amount, durability and enchantments, and
 * named emeralds switch pages. In the edit view items move freely, named emeralds switch or delete
 * pages, and closing the view saves its contents through Funktions.saveInventory.
 */
package me.LanlaRia.Listeners;

import java.io.IOException;

import me.LanlaRia.Functions.Funktions;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class Inv implements Listener {
	FileConfiguration cfg;
	
	
	public Inv(FileConfiguration config) {
		cfg = config;
	}
	
	
	@EventHandler
	public void onInventoryClick( InventoryClickEvent e ) {
		Player p = (Player) e.getWhoClicked();
		ItemStack it = e.getCurrentItem();
		Inventory inv = e.getClickedInventory();
		
		// Only clicks inside the top chest land here; cancelling leaves the clicked stack in
		// place.
		if(e.getView().getTopInventory().getTitle().split(" ")[0].equals("§6Item§4Request") && inv == e.getView().getTopInventory()) {
			e.setCancelled(true);
			// Emeralds are handled below: page buttons switch pages, and any other emerald is
			// given.
			if(it.getType() != Material.AIR && it.getType() != Material.EMERALD && it.getType() != null) {
				Funktions.giveItem(p, it.getTypeId(), it.getAmount(), it.getDurability(), it.getEnchantments());
			}
			if(it.getType() == Material.EMERALD) {
				if(it.getItemMeta().getDisplayName() != null) {
					if(ChatColor.stripColor(it.getItemMeta().getDisplayName()).equals("Previous Page")) {
						if(Funktions.getPage(e.getView().getTopInventory().getTitle()) > 0) {
							try {
								p.openInventory(Funktions.GuiInv(Funktions.getInventory(Funktions.previousPage(e.getView().getTopInventory().getTitle())), Funktions.loadInventory(Funktions.previousPage(e.getView().getTopInventory().getTitle()))));
							} catch (IOException | InvalidConfigurationException e1) {
								e1.printStackTrace();
							}
						}
					} else if(ChatColor.stripColor(it.getItemMeta().getDisplayName()).equals("Next Page")) {
						// Next Page opens only when a higher stored page exists, since the count
						// is the highest index.
						if(Funktions.getMaterialListNumber() > Funktions.getPage(e.getView().getTopInventory().getTitle())) {
							try {
								p.openInventory(Funktions.GuiInv(Funktions.getInventory(Funktions.nextPage(e.getView().getTopInventory().getTitle())), Funktions.loadInventory(Funktions.nextPage(e.getView().getTopInventory().getTitle()))));
							} catch (IOException | InvalidConfigurationException e1) {
								e1.printStackTrace();
							}
						}
					} else {
						Funktions.giveItem(p, it.getTypeId(), it.getAmount(), it.getDurability(), it.getEnchantments());
					}
				} else {
					Funktions.giveItem(p, it.getTypeId(), it.getAmount(), it.getDurability(), it.getEnchantments());
				}
			}
		} else if(e.getView().getTopInventory().getTitle().split(" ")[0].equals("§6Item§4Request") && e.getClick().isShiftClick()) {
			  if (inv == p.getInventory()) {
			    if (it != null && it.getType() != Material.AIR) {
			         e.setResult(Event.Result.DENY);
			         e.setCancelled(true);
			         return;
			     }
			  }
		}  else if(e.getView().getTopInventory().getTitle().split(" ")[0].equals("§4Create§6Item§4Request") && it != null && it.getType() == Material.EMERALD && it.getItemMeta().getDisplayName() != null) {
					if(ChatColor.stripColor(it.getItemMeta().getDisplayName()).equals("Previous Page")) {
						e.setCancelled(true);
						if(Funktions.getPage(e.getView().getTopInventory().getTitle()) > 0) {
							try {
								p.openInventory(Funktions.GuiInv(Funktions.getEditInventory(Funktions.previousPage(e.getView().getTopInventory().getTitle())), Funktions.loadInventory(Funktions.previousPage(e.getView().getTopInventory().getTitle()))));
							} catch (IOException | InvalidConfigurationException e1) {
								e1.printStackTrace();
							}
						}
					} else if(ChatColor.stripColor(it.getItemMeta().getDisplayName()).equals("Next Page")) {
						e.setCancelled(true);
							// There is no upper limit here: loadInventory fills an unstored page
							// with the template, and its close handler saves it and raises the
							// count when needed.
							try {
								p.openInventory(Funktions.GuiInv(Funktions.getEditInventory(Funktions.nextPage(e.getView().getTopInventory().getTitle())), Funktions.loadInventory(Funktions.nextPage(e.getView().getTopInventory().getTitle()))));
							} catch (IOException | InvalidConfigurationException e1) {
								e1.printStackTrace();
							}
					} else if(ChatColor.stripColor(it.getItemMeta().getDisplayName()).equals("Delete")) {
						e.setCancelled(true);
						p.getInventory().addItem(Funktions.renameItem(new ItemStack(Material.EMERALD, 1), "Delete"));
						if(Funktions.getPage(e.getView().getTopInventory().getTitle()) != 0) {
							// Opening the previous page closes this view, whose close handler
							// saves it before delInvFromList removes the page, so that save cannot
							// restore it. e.getView() still holds the old title, so getPage
							// returns the deleted page.
							try {
								p.openInventory(Funktions.GuiInv(Funktions.getEditInventory(Funktions.previousPage(e.getView().getTopInventory().getTitle())), Funktions.loadInventory(Funktions.previousPage(e.getView().getTopInventory().getTitle()))));
							} catch (IOException | InvalidConfigurationException e1) {
								e1.printStackTrace();
							}
							Funktions.delInvFromList(Funktions.getPage(e.getView().getTopInventory().getTitle()));
						} else {
							// Page 0 is never removed; it is reset to the template, which is saved
							// when the view closes.
							Funktions.clearInv(e.getView().getTopInventory());
						}
					}
				} 
		}
	
	@EventHandler
	public void onInventoryDrag(InventoryDragEvent event) {
	   // Raw slots below the top inventory's size belong to the request chest; a drag touching any
	   // of them is cancelled.
	   if(event.getInventory().getTitle().split(" ")[0].equals("§6Item§4Request")) {
		   int inventorySize = event.getInventory().getSize();
		   for(int i : event.getRawSlots()) {
			   if(i < inventorySize) {
				   event.setCancelled(true);
				   break;
			   }
		   }
	   }
	}
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		if(e.getView().getTopInventory().getTitle().split(" ")[0].equals("§4Create§6Item§4Request")) {
			try {
				Funktions.saveInventory(e.getView().getTopInventory().getContents(), e.getView().getTopInventory().getTitle());
				// Example: with count 0, closing page 1 reached by Next Page saves
				// Materials-Page-1 and raises the count to 1. That makes the page reachable from
				// the request view and from signs.
				if(Funktions.getPage(e.getView().getTopInventory().getTitle()) > Funktions.getMaterialListNumber()) {
					Funktions.addOneMaterialListNumber();
				}
			} catch (IOException e1) {
				Funktions.msgtoPlayer((Player) e.getPlayer(), "A error accuret! Try agein!");
			}
		}
	}
}
