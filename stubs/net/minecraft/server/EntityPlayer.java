// stand-in for the Minecraft server's EntityPlayer
package net.minecraft.server;

public class EntityPlayer extends Entity {
    public String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }
}
