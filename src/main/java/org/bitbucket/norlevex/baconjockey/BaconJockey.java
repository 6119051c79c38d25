/*
 * Plugin entry point: on enable it copies the configured fall-speed reduction into the steed
 * entity class, registers the saddle listener, and remaps the pig entity type so the server builds
 * pigs as steeds.
 */
package org.bitbucket.norlevex.baconjockey;

import java.util.logging.Logger;

import net.minecraft.server.EntityPig;

import org.bitbucket.norlevex.baconjockey.entity.NMSPigSteed;
import org.bukkit.plugin.java.JavaPlugin;

public class BaconJockey extends JavaPlugin {
    public static final Logger log = Logger.getLogger("Minecraft");
    private PigSaddleListener pigSaddleListener = new PigSaddleListener(this);
    
    public void onEnable() {
        // If the key is absent, Bukkit's getDouble returns 0.0, which turns off the steeds' fall
        // slowing.
        NMSPigSteed.setFallSpeedReduction(getConfig().getDouble("reducedFallSpeed"));
        
        // register things.
        getServer().getPluginManager().registerEvents(pigSaddleListener, this);
        EntityHijacking.overrideEntityClass(EntityPig.class, "Pig", NMSPigSteed.class);
    }

    public void onDisable() {
        // stub...
    }
}
