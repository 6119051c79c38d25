/*
 * Bukkit-side wrapper for the steed entity. It translates string fly modes to the enum, treats the
 * saddle as the tamed state, and keeps ownership in step with the wrapped entity. The owner's name
 * is stored on the wrapped entity, while the wrapper caches the online CraftPlayer it has looked
 * up.
 */
package org.bitbucket.norlevex.baconjockey.entity;

import net.minecraft.server.PathEntity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftPig;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Tameable;

public class CraftPigSteed extends CraftPig implements Tameable {
    private CraftPlayer owner;

    public CraftPigSteed(CraftServer server, NMSPigSteed pig) {
        super(server, pig);
    }
    
    /**
     * Any value other than fly or hover, null included, selects no flight.
     */
    public void setFlyMode(String mode) {
        if("fly".equals(mode)) {
            getHandle().setFlyMode(NMSPigSteed.FlyMode.Flies);
        }else if("hover".equals(mode)) {
            getHandle().setFlyMode(NMSPigSteed.FlyMode.Hovers);
        }else{
            getHandle().setFlyMode(NMSPigSteed.FlyMode.None);
        }
    }
    
    public String getFlyMode() {
        switch(getHandle().getFlyMode()) {
            case Flies:
                return "fly";
            case Hovers:
                return "hover";
            case None:
            default:
                return "none";
        }
    }
    
    @Override
    public NMSPigSteed getHandle() {
        return (NMSPigSteed) entity;
    }
    
    @Override
    public boolean isTamed() {
        return hasSaddle();
    }
    
    @Override
    public void setTamed(boolean tamed) {
        setSaddle(tamed);
    }
    
    @Override
    public AnimalTamer getOwner() {
        // An empty name means there is no owner. An offline owner is returned without being
        // cached, so each later call looks it up again.
        if(owner == null && !"".equals(getOwnerName())) {
            // try online player
            owner = (CraftPlayer) getServer().getPlayer(getOwnerName());
            if(owner == null) {
                // try offline player
                return getServer().getOfflinePlayer(getOwnerName());    
            }
        }
        
        // if not found, then this remains null
        return owner;
    }
    
    @Override
    public void setOwner(AnimalTamer tamer) {
        // Only a CraftPlayer with the saddle permission becomes the owner. Any other tamer, or
        // null, removes the saddle and clears the entity's owner. The path is cleared in both
        // cases, which stops any pathfinding already under way.
        if(tamer instanceof CraftPlayer && ((CraftPlayer)tamer).hasPermission("baconjockey.saddle")) {
            owner = (CraftPlayer) tamer;
            setTamed(true);
            setPath(null);
            getHandle().setOwner(owner.getHandle());
        } else {
            setTamed(false);
            setPath(null);
            getHandle().setOwner(null);    
        }
    }
    
    public void setOwnerName(String ownerName) {
        getHandle().setOwnerName(ownerName);
    }
    
    public String getOwnerName() {
        return getHandle().getOwnerName();
    }
    
    private void setPath(PathEntity path) {
        getHandle().setPathEntity(path);
    }
}
