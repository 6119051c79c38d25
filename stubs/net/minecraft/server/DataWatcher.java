// stand-in for the Minecraft server's DataWatcher
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    public void a(int id, Object value) {
        if(values.containsKey(id)) {
            throw new IllegalArgumentException("duplicate id value for " + id);
        }
        values.put(id, value);
    }

    public void watch(int id, Object value) { values.put(id, value); }
    public byte getByte(int id) { return (Byte) values.get(id); }
    public String getString(int id) { return (String) values.get(id); }
}
