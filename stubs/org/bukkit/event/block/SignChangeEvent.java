// Stand-in for Bukkit's SignChangeEvent: a player writes a new sign; the lines set here stay on it.
package org.bukkit.event.block;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
	Player player;
	Sign sign;

	public SignChangeEvent(Player player, Sign sign) {
		this.player = player;
		this.sign = sign;
	}
	public Player getPlayer() {
		return player;
	}
	public String getLine(int index) {
		return sign.getLine(index);
	}
	public void setLine(int index, String line) {
		sign.setLine(index, line);
	}
}
