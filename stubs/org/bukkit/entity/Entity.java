// stand-in for Bukkit's Entity
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.util.Vector;

public interface Entity {
    CraftServer getServer();
    Location getLocation();
    boolean teleport(Location location);
    Vector getVelocity();
    void setVelocity(Vector velocity);
    Entity getPassenger();
}
