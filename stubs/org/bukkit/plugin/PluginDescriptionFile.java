// Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	Map<String, Object> yml;

	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}
	public String getName() {
		return (String) yml.get("name");
	}
	public String getMain() {
		return (String) yml.get("main");
	}
	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}
	/**
	 * Reads only author; Bukkit also adds the authors list.
	 */
	public List<String> getAuthors() {
		return Collections.singletonList((String) yml.get("author"));
	}
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, String>> getCommands() {
		return (Map<String, Map<String, String>>) yml.get("commands");
	}
}
