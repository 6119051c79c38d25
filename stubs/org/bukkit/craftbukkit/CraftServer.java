// stand-in for CraftBukkit's server
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.EntityPlayer;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, CraftPlayer> players = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    // loads the plugin that plugin.yml names, hands it its data folder under the given plugins folder and enables it
    public JavaPlugin enablePlugin(File plugins) throws ReflectiveOperationException {
        Map<String, Object> desc = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getConstructor().newInstance();
        plugin.initialize(this, new File(plugins, (String) desc.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public CraftPlayer join(EntityPlayer handle, String... permissions) {
        CraftPlayer player = (CraftPlayer) handle.getBukkitEntity();
        player.permissions.addAll(Arrays.asList(permissions));
        players.put(handle.name, player);
        return player;
    }

    /**
     * This matches exact names only, while Bukkit's getPlayer also matches the start of a name.
     */
    public Player getPlayer(String name) { return players.get(name); }
    /**
     * Unknown names give null here, while Bukkit returns an offline player for any name.
     */
    public Player getOfflinePlayer(String name) { return players.get(name); }
}
