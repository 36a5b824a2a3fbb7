// Stand-in for Bukkit's Sign: a placed sign and its four lines.
package org.bukkit.block;

public class Sign extends Block {
	String[] lines = {"", "", "", ""};

	public Sign(String line0, String line1) {
		lines[0] = line0;
		lines[1] = line1;
	}
	public String getLine(int index) {
		return lines[index];
	}
	public void setLine(int index, String line) {
		lines[index] = line;
	}
	@Override
	public String toString() {
		return String.join(" | ", lines);
	}
}
