// stand-in for Bukkit's Tameable
package org.bukkit.entity;

public interface Tameable {
    boolean isTamed();
    void setTamed(boolean tamed);
    AnimalTamer getOwner();
    void setOwner(AnimalTamer tamer);
}
