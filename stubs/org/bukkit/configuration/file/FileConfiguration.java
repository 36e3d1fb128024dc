// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {

    /**
     * Dotted paths stay flat keys here, while Bukkit nests them as sections.
     */
    public void set(String path, Object value) {
        put(path, value);
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>();
    }
}
