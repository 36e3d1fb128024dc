// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final FileConfiguration config = new FileConfiguration();
    private File dataFolder;

    public void enable(File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        File file = new File(dataFolder, "config.yml");
        // No defaults from the jar's config.yml are merged, unlike Bukkit.
        if (!dataFolder.mkdirs() && file.exists()) config.putAll(new Yaml().load(new FileReader(file)));
        onEnable();
    }

    public abstract void onEnable();

    public Bukkit getServer() { return new Bukkit(); }

    public File getDataFolder() { return dataFolder; }

    public FileConfiguration getConfig() { return config; }

    public void saveConfig() {
        try (Writer writer = new FileWriter(new File(dataFolder, "config.yml"))) {
            writer.write(new Yaml().dumpAsMap(config));
        } catch (IOException e) {
            // Bukkit logs a failed save, while this stub throws.
            throw new UncheckedIOException(e);
        }
    }
}
