// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {

    boolean func_77569_a(InventoryCrafting inventory, World worldIn);

    ItemStack func_77572_b(InventoryCrafting inventory);

    int func_77570_a();

    ItemStack func_77571_b();

    ItemStack[] func_179532_b(InventoryCrafting inventory);
}
