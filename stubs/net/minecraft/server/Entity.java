// stand-in for the Minecraft server's Entity
package net.minecraft.server;

import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftPig;
import org.bukkit.craftbukkit.entity.CraftPlayer;

public class Entity {
    public World world;
    public DataWatcher datawatcher = new DataWatcher();
    public org.bukkit.entity.Entity bukkitEntity;
    public double locX, locY, locZ, lastX, lastY, lastZ, motX, motY, motZ;
    public float yaw, pitch;
    public boolean onGround, dead;
    public Entity passenger, vehicle;

    public Entity(World world) {
        this.world = world;
        b();
    }

    public void b() { }

    // the tick
    public void m_() { move(motX, motY, motZ); }

    // flat ground at height 0
    public void move(double x, double y, double z) {
        locX += x;
        locY = Math.max(0D, locY + y);
        locZ += z;
        onGround = locY == 0D;
    }

    public void c(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * unlike the server's mount, the old vehicle keeps its passenger here
     */
    public void mount(Entity entity) {
        vehicle = entity;
        entity.passenger = this;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        if(bukkitEntity == null) {
            bukkitEntity = this instanceof EntityPlayer ? new CraftPlayer(world.getServer(), (EntityPlayer) this)
                    : this instanceof EntityPig ? new CraftPig(world.getServer(), (EntityPig) this)
                    : new CraftEntity(world.getServer(), this);
        }
        return bukkitEntity;
    }
}
