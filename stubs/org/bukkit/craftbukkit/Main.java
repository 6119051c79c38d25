// stand-in for the CraftBukkit server's start; args: a player's name, then the permissions granted to it
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Arrays;

import net.minecraft.server.*;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
    static CraftServer server = new CraftServer();

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = server.enablePlugin(new File("plugins"));
        World world = new World(server);
        EntityPig pig = (EntityPig) EntityTypes.a("Pig", world);
        System.out.println("spawned Pig as " + pig.getClass().getSimpleName());
        // Without arguments this throws ArrayIndexOutOfBoundsException, while CraftBukkit's start
        // needs none.
        EntityPlayer handle = new EntityPlayer(world, args[0]);
        CraftPlayer player = server.join(handle, Arrays.copyOfRange(args, 1, args.length));
        PlayerInteractEntityEvent click = new PlayerInteractEntityEvent(player, pig.getBukkitEntity());
        server.getPluginManager().callEvent(click);
        if(click.isCancelled()) {
            System.out.println("right-click on the pig refused");
            return;
        }
        pig.b(handle);
        System.out.println("right-click on the pig: saddled " + pig.hasSaddle() + ", ridden " + (pig.passenger != null));
        handle.motX = 0.3D;
        handle.motZ = 0.4D;
        for(int tick = 1; tick <= 4; tick++) {
            player.setSneaking(tick > 2);
            pig.m_();
            System.out.printf("ride tick %d, sneaking %b: steed at %.1f %.1f %.1f%n", tick, player.isSneaking(), pig.locX, pig.locY, pig.locZ);
        }
        damage(new EntityDamageEvent(player, DamageCause.FALL, 3), "rider falls");
        damage(new EntityDamageEvent(pig.getBukkitEntity(), DamageCause.CONTACT, 1), "steed hits a cactus");
        damage(new EntityDamageByEntityEvent(player, pig.getBukkitEntity(), DamageCause.ENTITY_ATTACK, 2), "player hits steed");
        // the rider gets off and walks away
        pig.passenger = handle.vehicle = null;
        for(double away : new double[] {15D, 10D, 7D}) {
            handle.locX = pig.locX + away;
            handle.locZ = pig.locZ;
            pig.m_();
            System.out.printf("owner %.0f away: steed at %.1f %.1f %.1f, motion %.1f %.1f, yaw %.0f%n", away, pig.locX, pig.locY, pig.locZ, pig.motX, pig.motZ, pig.yaw);
        }
        plugin.onDisable();
    }

    static void damage(EntityDamageEvent event, String what) {
        server.getPluginManager().callEvent(event);
        System.out.println(what + ": " + (event.isCancelled() ? "cancelled" : event.getDamage() + " damage"));
    }
}
