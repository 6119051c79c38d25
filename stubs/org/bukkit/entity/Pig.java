// stand-in for Bukkit's Pig
package org.bukkit.entity;

public interface Pig extends Entity {
    boolean hasSaddle();
    void setSaddle(boolean saddled);
}
