/*
 * Bukkit event handlers that handle saddling and protect saddled pigs and their riders.
 * Right-clicking a steed sets its owner and fly mode. Three damage handlers cancel damage to
 * saddled pigs, or fall damage to their riders, according to the pigInvulerability config flag.
 * Each handler reads that flag when its event fires.
 */
package org.bitbucket.norlevex.baconjockey;

import org.bitbucket.norlevex.baconjockey.entity.CraftPigSteed;
import org.bukkit.Material;
import org.bukkit.craftbukkit.entity.CraftPig;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PigSaddleListener implements Listener {
    private BaconJockey plugin;
    
    public PigSaddleListener(BaconJockey plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onEntityInteraction(PlayerInteractEntityEvent e) throws Exception {
        // Only steeds built through the remapped pig class qualify; plain CraftPig instances pass
        // through untouched.
        if(e.getRightClicked() instanceof CraftPigSteed) {
            CraftPigSteed pig = (CraftPigSteed) e.getRightClicked();
            
            // saddle the horse...
            if(!e.getPlayer().hasPermission("baconjockey.saddle")) {
                e.setCancelled(true);
                return;    
            }
            
            if(pig.hasSaddle()) {
                // A saddled pig that already carries a passenger gets no message and no changes.
                if(pig.getPassenger() == null) {
                    e.getPlayer().sendMessage("You mount your trusty steed");
                }    
            } else {
                // add owner, and add saddle
                pig.setOwner(e.getPlayer());
                
                // and enable flying/hovering
                if(e.getPlayer().hasPermission("baconjockey.fly")) {
                    // A missing or unrecognised flymode value ends up as no flight, because
                    // setFlyMode maps anything else to None.
                    pig.setFlyMode(plugin.getConfig().getString("flymode"));
                } else {
                    pig.setFlyMode("none");
                }
            }
        }
    }
    
    @EventHandler
    public void onPigDamageInteraction(EntityDamageEvent e) {
        if(e.getEntity() instanceof Pig &&                                   // the entity in question is a pig
           ((Pig)e.getEntity()).hasSaddle() &&                               // and its saddled
           e.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK) {    // and it got damaged by any other sort of way.. (explosions, cactuses, etc)
            // The config flag decides the cancellation, so when it is false the damage goes
            // through; attacks by entities are left to handlePlayerToPigDamage.
            e.setCancelled(plugin.getConfig().getBoolean("pigInvulerability"));
        }
    }
    
    @EventHandler
    public void preventRiderFallDamage(EntityDamageEvent e) {
        if(e.getEntity() instanceof Player &&
           e.getCause() == EntityDamageEvent.DamageCause.FALL) {
            Player p = (Player) e.getEntity();
            // riders of a saddled pig take no fall damage
            if(p.isInsideVehicle() &&
               p.getVehicle() instanceof CraftPig &&
               ((CraftPig)p.getVehicle()).hasSaddle()) {
                // The damage is set to zero whatever the flag says; the flag only decides whether
                // the event is also cancelled.
                e.setDamage(0);
                e.setCancelled(plugin.getConfig().getBoolean("pigInvulerability"));
            }
        }
    }
    
    @EventHandler
    public void handlePlayerToPigDamage(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Pig && ((Pig)e.getEntity()).hasSaddle()) {
            if (e.getDamager() instanceof Player) {
                Player p = (Player) e.getDamager();
                // Holding shears or having the damage permission lets a player hurt a saddled pig;
                // otherwise the flag decides.
                if (p.getItemInHand().getType() == Material.SHEARS 
                        || p.hasPermission("baconjockey.damage")) {
                    // allow it
                } else {
                    // don't allow it
                    e.setCancelled(plugin.getConfig().getBoolean("pigInvulerability"));
                }
            } else {
                // no mobs damage steeds
                e.setCancelled(plugin.getConfig().getBoolean("pigInvulerability"));
            }
        }
    }
}
