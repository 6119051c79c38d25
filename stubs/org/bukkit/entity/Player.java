// stand-in for Bukkit's Player
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public interface Player extends Entity, AnimalTamer {
    boolean hasPermission(String name);
    void sendMessage(String message);
    ItemStack getItemInHand();
    boolean isInsideVehicle();
    Entity getVehicle();
    boolean isSneaking();
    Location getEyeLocation();
}
