// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;

public class EntityList {

    private static final Map<String, Integer> idsByName = new HashMap<String, Integer>();
    private static final Map<Integer, Class<? extends Entity>> classesById = new HashMap<Integer, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> namesByClass = new HashMap<Class<? extends Entity>, String>();

    static {
        // Only these two are mapped, where the game maps every vanilla entity, so lookups of any
        // other find nothing.
        addMapping(EntityZombie.class, "Zombie", 54);
        addMapping(EntityPig.class, "Pig", 90);
    }

    private static void addMapping(Class<? extends Entity> entityClass, String name, int id) {
        idsByName.put(name, id);
        classesById.put(id, entityClass);
        namesByClass.put(entityClass, name);
    }

    public static List<String> func_180124_b() {
        return new ArrayList<String>(idsByName.keySet());
    }

    public static int func_180122_a(String name) {
        return idsByName.get(name);
    }

    public static Class<? extends Entity> func_90035_a(int id) {
        return classesById.get(id);
    }

    public static String func_75621_b(Entity entity) {
        return namesByClass.get(entity.getClass());
    }
}
