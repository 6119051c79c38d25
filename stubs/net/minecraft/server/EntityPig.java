// stand-in for the Minecraft server's EntityPig
package net.minecraft.server;

public class EntityPig extends Entity {
    public PathEntity pathEntity;

    public EntityPig(World world) { super(world); }

    @Override
    public void b() { datawatcher.a(16, (byte) 0); }
    public boolean hasSaddle() { return datawatcher.getByte(16) == 1; }
    public void setSaddle(boolean saddle) { datawatcher.watch(16, (byte) (saddle ? 1 : 0)); }
    public void setPathEntity(PathEntity path) { pathEntity = path; }

    // right-clicked by a player: a saddled pig with no rider takes the player as its rider
    public void b(EntityPlayer player) {
        if(hasSaddle() && passenger == null) {
            player.mount(this);
        }
    }
}
