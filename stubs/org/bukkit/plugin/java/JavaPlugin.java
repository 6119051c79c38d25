// stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.craftbukkit.CraftServer;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private CraftServer server;
    private File dataFolder;
    private FileConfiguration config;

    public final void initialize(CraftServer server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public CraftServer getServer() { return server; }

    // the jar's config.yml, overridden key by key by the data folder's copy
    public FileConfiguration getConfig() {
        if(config == null) {
            config = new FileConfiguration();
            config.putAll(new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")));
            File admin = new File(dataFolder, "config.yml");
            if(admin.exists()) {
                try(FileReader in = new FileReader(admin)) {
                    config.putAll(new Yaml().<Map<String, Object>>load(in));
                } catch(IOException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
        return config;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    /**
     * Keys are top-level only here, while Bukkit also reads dotted paths into nested sections.
     */
    public static class FileConfiguration extends HashMap<String, Object> {
        public String getString(String path) { return (String) get(path); }
        public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
        /**
         * A missing key throws here, while Bukkit returns 0.
         */
        public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }
    }
}
