// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class Item {

    /** Each registered block's item. */
    public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();
    protected static Random field_77697_d = new Random();
    private String unlocalizedName;

    public static Item func_150898_a(Block block) {
        return field_179220_a.get(block);
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /**
     * The tab is ignored here; the game stores it on the item.
     */
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /** The item's level as a tool of that class, or -1 where it is no such tool. */
    public int getHarvestLevel(ItemStack stack, String toolClass) {
        return -1;
    }
}
