/*
 * Loads message strings from a YAML file, writing the two default messages to it when the file
 * does not exist yet. getString looks a key up in the loaded YAML and falls back to the built-in
 * default when the key is absent.
 */
package me.mirivik.RageQuit;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

public class RageQuitConfig {

    
	private YamlConfiguration config;
	private HashMap<String, Object> configDefaults = new HashMap<String, Object>();
	
	public RageQuitConfig(File configFile) {	
		config = new YamlConfiguration();
		
		// Default Messages That Can Be Changed Inside The RageQuits Congfig File
		configDefaults.put("RageQuitMsg", "Has Rage Quit!!");
		configDefaults.put("RageDeathMsg", "Has Died!! Go Take his stuff!");
		
		
		// An existing file is only loaded, so keys deleted from it are served from configDefaults
		// by getString.
		if(!configFile.exists()){
			for(String key : configDefaults.keySet()){
				config.set(key, configDefaults.get(key));
			}
			try {
				config.save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			try {
				config.load(configFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public String getString(String key){
		// Keys without a default get a fixed text instead of any value in the file.
		if(!configDefaults.containsKey(key)){
			return "You Banned Yourself. Goob Job :)";
		}else{
			return config.getString(key, (String) configDefaults.get(key));
		}
	}
}
