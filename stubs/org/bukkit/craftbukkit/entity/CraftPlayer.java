// stand-in for CraftBukkit's CraftPlayer
package org.bukkit.craftbukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer extends CraftEntity implements Player {
    public final Set<String> permissions = new HashSet<>();
    private boolean sneaking;
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public CraftPlayer(CraftServer server, EntityPlayer entity) { super(server, entity); }

    public EntityPlayer getHandle() { return (EntityPlayer) entity; }
    /**
     * Only names granted at join count, while Bukkit also applies default and operator
     * permissions.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
    /**
     * This prints to standard output, not to a client.
     */
    public void sendMessage(String message) { System.out.println("[" + getHandle().name + "] " + message); }
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public boolean isInsideVehicle() { return entity.vehicle != null; }
    public Entity getVehicle() { return entity.vehicle == null ? null : entity.vehicle.getBukkitEntity(); }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { sneaking = sneak; }
    public Location getEyeLocation() { return new Location(entity.locX, entity.locY + 1.62D, entity.locZ, entity.yaw, entity.pitch); }
}
