// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    /** The type id of the tags it holds, 0 while empty; a tag of another type is not added. */
    byte tagType;

    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    /**
     * No type check here, and a bad index throws; the game logs a warning and skips.
     */
    public void func_150304_a(int index, NBTBase tag) {
        tags.set(index, tag);
    }

    public String func_150307_f(int index) {
        if (index < 0 || index >= tags.size() || !(tags.get(index) instanceof NBTTagString)) {
            return "";
        }
        return ((NBTTagString) tags.get(index)).func_150285_a_();
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index < 0 || index >= tags.size() || !(tags.get(index) instanceof NBTTagCompound)) {
            return new NBTTagCompound();
        }
        return (NBTTagCompound) tags.get(index);
    }

    public byte func_74732_a() {
        return 9;
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) {
            copy.func_74742_a(tag.func_74737_b());
        }
        return copy;
    }
}
