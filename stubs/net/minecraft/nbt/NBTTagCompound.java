// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    /** Tags, and numbers and booleans as their boxed values. */
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /**
     * Type 99 matches nothing here; the game takes it as any number type.
     */
    public boolean func_150297_b(String key, int type) {
        return func_150299_b(key) == type;
    }

    /** The type id of the value under the key, 0 when absent. */
    public byte func_150299_b(String key) {
        Object value = tags.get(key);
        if (value instanceof NBTBase) {
            return ((NBTBase) value).func_74732_a();
        }
        return (byte) (value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4
                : value instanceof Double ? 6 : 0);
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public NBTBase func_74781_a(String key) {
        return tags.get(key) instanceof NBTBase ? (NBTBase) tags.get(key) : null;
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    public String func_74779_i(String key) {
        return tags.get(key) instanceof NBTTagString ? ((NBTTagString) tags.get(key)).func_150285_a_() : "";
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    /**
     * A stored boolean reads 0 here; the game reads a stored true as 1.
     */
    public int func_74762_e(String key) {
        return tags.get(key) instanceof Number ? ((Number) tags.get(key)).intValue() : 0;
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    /**
     * Only a stored boolean reads true here; the game reads any nonzero number as true.
     */
    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(tags.get(key));
    }

    public void func_74780_a(String key, double value) {
        tags.put(key, value);
    }

    public double func_74769_h(String key) {
        return tags.get(key) instanceof Number ? ((Number) tags.get(key)).doubleValue() : 0;
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    /**
     * The stored list itself when it is empty or holds tags of the given type, so changes to it
     * stay; otherwise a new empty list.
     */
    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) {
            NBTTagList list = (NBTTagList) tags.get(key);
            if (list.func_74745_c() == 0 || list.tagType == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    public byte func_74732_a() {
        return 10;
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            Object value = entry.getValue();
            copy.tags.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
        return copy;
    }
}
