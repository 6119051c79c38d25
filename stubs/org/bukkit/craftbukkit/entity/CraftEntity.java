// stand-in for CraftBukkit's CraftEntity
package org.bukkit.craftbukkit.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
    private final CraftServer server;
    protected net.minecraft.server.Entity entity;

    public CraftEntity(CraftServer server, net.minecraft.server.Entity entity) {
        this.server = server;
        this.entity = entity;
    }

    public CraftServer getServer() { return server; }
    public Location getLocation() { return new Location(entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch); }

    /**
     * This always returns true, while CraftBukkit returns false for an entity that carries a
     * passenger.
     */
    public boolean teleport(Location l) {
        entity.locX = l.x;
        entity.locY = l.y;
        entity.locZ = l.z;
        entity.c(l.yaw, l.pitch);
        return true;
    }

    public Vector getVelocity() { return new Vector(entity.motX, entity.motY, entity.motZ); }

    public void setVelocity(Vector v) {
        entity.motX = v.getX();
        entity.motY = v.getY();
        entity.motZ = v.getZ();
    }

    public Entity getPassenger() { return entity.passenger == null ? null : entity.passenger.getBukkitEntity(); }
}
