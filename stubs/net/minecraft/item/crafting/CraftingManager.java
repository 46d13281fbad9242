// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {

    private static final CraftingManager instance = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();

    public static CraftingManager func_77594_a() {
        return instance;
    }

    public List<IRecipe> func_77592_b() {
        return recipes;
    }

    /** The game's lookup: the result of the first registered recipe that matches, else null. */
    public ItemStack func_82787_a(InventoryCrafting inventory, World worldIn) {
        // Skips the game's first step, which repairs two damaged items of one kind.
        for (IRecipe recipe : recipes) {
            if (recipe.func_77569_a(inventory, worldIn)) {
                return recipe.func_77572_b(inventory);
            }
        }
        return null;
    }
}
