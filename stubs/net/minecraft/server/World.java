// stand-in for the Minecraft server's World
package net.minecraft.server;

import org.bukkit.craftbukkit.CraftServer;

public class World {
    private final CraftServer server;

    public World(CraftServer server) { this.server = server; }

    public CraftServer getServer() { return server; }
}
