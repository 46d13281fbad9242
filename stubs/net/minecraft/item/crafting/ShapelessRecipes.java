// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {

    private final ItemStack output;
    private final List<ItemStack> inputs;

    public ShapelessRecipes(ItemStack output, List<ItemStack> inputs) {
        this.output = output;
        this.inputs = inputs;
    }

    /** Each filled cell takes one input of its item and metadata (32767 takes any); none is left. */
    public boolean func_77569_a(InventoryCrafting inventory, World worldIn) {
        List<ItemStack> left = new ArrayList<ItemStack>(inputs);
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack cell = inventory.func_70301_a(i);
            if (cell != null) {
                ItemStack found = null;
                for (ItemStack input : left) {
                    if (input.func_77973_b() == cell.func_77973_b()
                            && (input.func_77952_i() == 32767 || input.func_77952_i() == cell.func_77952_i())) {
                        found = input;
                        break;
                    }
                }
                if (!left.remove(found)) {
                    return false;
                }
            }
        }
        return left.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting inventory) {
        return output.func_77946_l();
    }

    public int func_77570_a() {
        return inputs.size();
    }

    public ItemStack func_77571_b() {
        return output;
    }

    /**
     * Leaves every slot null; the game's version puts each cell's container item there through
     * ForgeHooks.getContainerItem.
     */
    public ItemStack[] func_179532_b(InventoryCrafting inventory) {
        return new ItemStack[inventory.func_70302_i_()];
    }
}
