// stand-in for CraftBukkit's CraftPig
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityPig;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Pig;

public class CraftPig extends CraftEntity implements Pig {
    public CraftPig(CraftServer server, EntityPig entity) { super(server, entity); }

    public EntityPig getHandle() { return (EntityPig) entity; }
    public boolean hasSaddle() { return getHandle().hasSaddle(); }
    public void setSaddle(boolean saddled) { getHandle().setSaddle(saddled); }
}
