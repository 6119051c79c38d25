/*
 * Server-side pig entity that replaces normal pig behaviour once it is saddled: m_ makes it follow
 * its owner when it has no rider and steer from the rider's motion when ridden. The fly mode and
 * the shared fall-speed reduction decide how sneaking adds a jump or lift. The owner's name is
 * kept in data watcher slot 17, which b() adds as an empty string. The owner entity is cached in a
 * field, set by setOwner or looked up from the name.
 */
package org.bitbucket.norlevex.baconjockey.entity;

import net.minecraft.server.EntityPig;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.World;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class NMSPigSteed extends EntityPig {
    public static enum FlyMode {
        Flies,
        Hovers,
        None
    }
    
    private FlyMode flyMode = FlyMode.Flies;
    /**
     * Static, so the single value set from config on enable applies to every steed.
     */
    private static double reducedFallSpeed = 0.2D;
    private double maxSpeed = 2.0D;
    private EntityPlayer owner;
    
    public NMSPigSteed(World world) {
        super(world);
    }
    
    public void setFlyMode(FlyMode mode) {
        flyMode = mode;
    }
    
    public FlyMode getFlyMode() {
        return flyMode;
    }

    public static double getFallSpeedReduction() {
        return reducedFallSpeed;
    }

    public static void setFallSpeedReduction(double reduction) {
        reducedFallSpeed = reduction;
    }

    @Override
    public void m_() {
        // An unsaddled pig falls through to the default behaviour; a saddled one takes the follow
        // path or the ride path, never both.
        if(!hasSaddle()) {
            super.m_();
        } else if(this.passenger == null) {
            this.follow();
        } else {
            this.ride();
        }
    }
    
    @Override
    public void b() {
        super.b();
        datawatcher.a(17, "");
    }
    
    @Override
    public Entity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftPigSteed(world.getServer(), this);
        }

        return bukkitEntity;
    }
    
    protected void follow() {
        if(owner != null) {
            double xDir = owner.locX - this.locX;
            double yDir = owner.locY - this.locY;
            double zDir = owner.locZ - this.locZ;
            
            double distance = Math.sqrt(xDir*xDir + yDir*yDir + zDir*zDir);
            
            // Distance bands from the owner: 12 or more teleports; 9 up to 12 sets a unit-length
            // motion toward the owner; 6 up to 9 only turns to face the owner; anything closer
            // runs the default behaviour. For example, an owner 10 blocks due east gives motX 1
            // and motZ 0.
            if(distance >= 12) {
                // teleport, too far away
                this.getBukkitEntity().teleport(owner.getBukkitEntity().getLocation());
            } else if (distance >= 9) {
                // we need to move closer
                motX = xDir/distance;
                motZ = zDir/distance;
            } else if (distance >= 6) {
                // face the owner
                yaw = (float)Math.toDegrees(-Math.atan2(xDir, zDir));
            } else {
                // stay where we're at
                super.m_();
            }
        } else {
            // wandering around
            super.m_();    
        }
    }
    
    protected void ride() {
        if(passenger == null || !(passenger instanceof EntityPlayer))
            return;
        
        // ride the horse
        lastX = locX;
        lastY = locY;
        lastZ = locZ;
        
        // The rider's horizontal motion is tripled and added, then each axis is clamped on its
        // own; for example, a rider motX of 0.9 on a still steed gives 2.7, which is clamped to
        // 2.0.
        motX += passenger.motX * 3;
        motZ += passenger.motZ * 3;
        
        // clamp horizontal speed
        if(motX < -maxSpeed) motX = -maxSpeed;
        if(motX > maxSpeed)  motX = maxSpeed;
        if(motZ < -maxSpeed) motZ = -maxSpeed;
        if(motZ > maxSpeed) motZ = maxSpeed;
        move(motX, motY, motZ);
        
        double xDir = locX - lastX;
        double zDir = locZ - lastZ;
        // Moving along a single axis keeps the previous heading.
        if(xDir != 0D && zDir != 0D) {
            yaw = (float)Math.toDegrees(-Math.atan2(xDir, zDir));    
        }
        
        if(((Player)passenger.getBukkitEntity()).isSneaking()) {
            if(flyMode == FlyMode.None) {
                // jump when on the ground
                if(onGround) {
                    getBukkitEntity().setVelocity(getBukkitEntity().getVelocity().add( new Vector(0D, 0.5D, 0)) );
                }
            } else {
                // add lift: a fixed amount when flying,
                // the rider's look direction when hovering
                double yMag = 0.1D;
                if(flyMode == FlyMode.Hovers) {
                    // Hover lift is the y of the rider's look direction, so looking down gives
                    // negative lift.
                    yMag = ((Player)passenger.getBukkitEntity()).getEyeLocation().getDirection().getY();
                }
                
                getBukkitEntity().setVelocity(getBukkitEntity().getVelocity().add( new Vector(0D, yMag, 0D)) );
                
                if(motY > maxSpeed) motY = maxSpeed;
                
                // slow the descent when falling
                if(locY < lastY) {
                    // If the steed dropped during this step, part of the drop comes back as upward
                    // motion; a drop of 0.5 with a reduction of 0.2 adds 0.1.
                    motY += (lastY-locY)*reducedFallSpeed;
                }
                
                // keep the steed level
                pitch = 0F;
                c(yaw, pitch);
                
            }
        } else if(flyMode == FlyMode.Hovers) {
            // freeze y motion
            motY = lastY-locY;
        }
        
        
        // A dead rider is unlinked on both sides, so later updates take the follow path.
        if(passenger != null && passenger.dead) {
            passenger.vehicle = null;
            passenger = null;
        }
    }
    
    public void setOwner(EntityPlayer player) {
        owner = player;
        // A null player stores an empty name, which getOwner treats as no owner.
        setOwnerName(player == null ? "" : player.name);
    }
    
    public EntityPlayer getOwner() {
        String ownerName = getOwnerName();
        if(owner == null && ownerName != null && !"".equals(ownerName)){
            // The online lookup comes first, then the offline one; a result that is not a
            // CraftPlayer leaves the owner null.
            if(getBukkitEntity().getServer().getPlayer(ownerName) instanceof CraftPlayer p) owner = p.getHandle();
            if(owner == null) {
                if(getBukkitEntity().getServer().getOfflinePlayer(ownerName) instanceof CraftPlayer p) owner = p.getHandle();    
            }
        }
        return owner;
    }
    
    public void setOwnerName(String ownerName) {
        datawatcher.watch(17, ownerName);
    }
    
    public String getOwnerName() {
        return datawatcher.getString(17);    
    }
}
