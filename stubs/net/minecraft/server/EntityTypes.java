// stand-in for the Minecraft server's entity registry
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
    private static Map<String, Class<? extends Entity>> b = new HashMap<>();
    private static Map<Class<? extends Entity>, String> c = new HashMap<>();
    private static Map<Integer, Class<? extends Entity>> d = new HashMap<>();
    private static Map<Class<? extends Entity>, Integer> e = new HashMap<>();

    static {
        b.put("Pig", EntityPig.class);
        c.put(EntityPig.class, "Pig");
        d.put(90, EntityPig.class);
        e.put(EntityPig.class, 90);
    }

    // as a spawn or a chunk load does
    public static Entity a(String name, World world) {
        try {
            // An unknown name or a failed constructor throws here, where the server's registry
            // returns null.
            return b.get(name).getConstructor(World.class).newInstance(world);
        } catch(ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }
}
