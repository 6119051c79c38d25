/*
 * Edits the server's four entity registry maps through reflection so that a custom entity class
 * takes over an entity type's numeric id and name. The static block reads the maps by field name
 * into the four static references. registerEntityClass adds a new class under the id of its
 * nearest registered superclass. overrideEntityClass swaps a registered class for another one in
 * all four maps.
 */
package org.bitbucket.norlevex.baconjockey;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityTypes;

public class EntityHijacking {
    private static Map<Class<? extends Entity>, Integer> classToInt;
    private static Map<Integer, Class<? extends Entity>> intToClass;
    private static Map<Class<? extends Entity>, String> classToString;
    private static Map<String, Class<? extends Entity>> stringToClass;
    
    static {
        try {
            Field field = EntityTypes.class.getDeclaredField("d");
            field.setAccessible(true);
            intToClass = (Map) field.get(null);
            
            field = EntityTypes.class.getDeclaredField("e");
            field.setAccessible(true);
            classToInt = (Map) field.get(null);
            
            field = EntityTypes.class.getDeclaredField("b");
            field.setAccessible(true);
            stringToClass = (Map) field.get(null);
            
            field = EntityTypes.class.getDeclaredField("c");
            field.setAccessible(true);
            classToString = (Map) field.get(null);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void registerEntityClass(Class<? extends Entity> clazz, String name) {
        // A class that is already registered is left unchanged, so calling this again does
        // nothing.
        if(classToInt.containsKey(clazz))
            return;
        
        Class<?> search = clazz;
        // Walks up the superclass chain and stops at the first class outside the Entity hierarchy;
        // if EntityPig is registered, a subclass of it gets EntityPig's id.
        while((search = search.getSuperclass()) != null && Entity.class.isAssignableFrom(search)) {
            if(!classToInt.containsKey(search))
                continue;
            
            int code = classToInt.get(search);
            
            intToClass.put(code, clazz);
            classToInt.put(clazz, code);
            stringToClass.put(name, clazz);
            classToString.put(clazz, name);
            
            return;
        }
        
        throw new IllegalArgumentException("unable to find valid entity superclass");
    }
    
    public static void overrideEntityClass(Class<? extends Entity> target, String targetName, Class<? extends Entity> overrider) {
        // Only the name is checked here; the id is then looked up by the target class, and the
        // target's entries are replaced so lookups by id, name or class all return the overrider.
        if(stringToClass.containsKey(targetName)) {
            Integer code = classToInt.get(target);
            classToInt.remove(target);
            classToInt.put(overrider, code);
            intToClass.remove(code);
            intToClass.put(code, overrider);
            stringToClass.remove(targetName);
            stringToClass.put(targetName, overrider);
            classToString.remove(target);
            classToString.put(overrider, targetName);
        } else {
            // An unknown name falls back to registering under a superclass id.
            registerEntityClass(overrider, targetName);
        }
    }
}
