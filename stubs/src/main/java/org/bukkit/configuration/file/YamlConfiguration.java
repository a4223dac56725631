// Stand-in of the Bukkit API for the stand-in server in this folder: a flat YAML file, read and
// written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private YamlConfiguration defaults;
	private boolean copyDefaults;

	public void set(String key, Object value) {
		values.put(key, value);
	}

	/** A key missing from this file reads its value in defaults. */
	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	/** The options are held by the configuration itself. */
	public YamlConfiguration options() {
		return this;
	}

	/** With true, save writes the defaults of missing keys too. */
	public YamlConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	private Object get(String key) {
		if (!values.containsKey(key) && defaults != null) {
			return defaults.get(key);
		}
		return values.get(key);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public String getString(String key, String def) {
		Object value = values.get(key);
		return value == null ? def : value.toString();
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			load(reader);
		}
	}

	public void load(Reader reader) {
		Map<String, Object> loaded = new Yaml().load(reader);
		values = loaded == null ? new LinkedHashMap<String, Object>() : loaded;
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if (copyDefaults && defaults != null) {
			saved.putAll(defaults.values);
		}
		saved.putAll(values);
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(saved, writer);
		}
	}
}
