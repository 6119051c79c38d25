// stand-in for Bukkit's EntityDamageEvent
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {
    /**
     * There are only three causes here, while Bukkit's DamageCause has many more.
     */
    public enum DamageCause { CONTACT, ENTITY_ATTACK, FALL }

    private final Entity entity;
    private final DamageCause cause;
    private int damage;
    private boolean cancelled;

    public EntityDamageEvent(Entity entity, DamageCause cause, int damage) {
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
