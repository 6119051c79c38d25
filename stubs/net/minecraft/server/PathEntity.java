// stand-in for the Minecraft server's PathEntity
package net.minecraft.server;

public class PathEntity {
}
