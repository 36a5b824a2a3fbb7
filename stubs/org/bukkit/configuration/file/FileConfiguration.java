// Stand-in for Bukkit's FileConfiguration: values under dotted paths, saved as YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();

	Object get(String path) {
		Object o = values;
		for(String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}
	public String getString(String path) {
		return (String) get(path);
	}
	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}
	public List<?> getList(String path) {
		return (List<?>) get(path);
	}
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = values;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		map.put(keys[keys.length - 1], value);
	}
	/** A default is copied in at once, as copyDefaults(true) would on saving. */
	public void addDefault(String path, Object value) {
		if(get(path) == null) {
			set(path, value);
		}
	}
	public Options options() {
		return new Options();
	}
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(convert(values), out);
		}
	}
	/** ItemStacks become maps for the file, and such maps become ItemStacks again when a file is loaded. */
	static Object convert(Object o) {
		// The item map keeps its material name under "==", unlike Bukkit, where "==" names the
		// item class and the material has its own key.
		if(o instanceof ItemStack) {
			return ((ItemStack) o).serialize();
		} else if(o instanceof Map && ((Map<?, ?>) o).containsKey("==")) {
			return ItemStack.deserialize((Map<?, ?>) o);
		} else if(o instanceof Map) {
			Map<Object, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) o).forEach((key, value) -> map.put(key, convert(value)));
			return map;
		} else if(o instanceof List) {
			List<Object> list = new ArrayList<>();
			((List<?>) o).forEach(value -> list.add(convert(value)));
			return list;
		}
		return o;
	}

	public class Options {
		/**
		 * The flag is ignored here, unlike Bukkit; addDefault writes defaults in whatever it says.
		 */
		public Options copyDefaults(boolean value) {
			return this;
		}
		public Options copyHeader(boolean value) {
			return this;
		}
	}
}
