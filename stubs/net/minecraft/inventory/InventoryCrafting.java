// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting {

    private final ItemStack[] cells;

    public InventoryCrafting(int width, int height) {
        cells = new ItemStack[width * height];
    }

    public int func_70302_i_() {
        return cells.length;
    }

    public ItemStack func_70301_a(int index) {
        return cells[index];
    }

    /**
     * Unlike the game, nothing here tells a container that the grid changed.
     */
    public void func_70299_a(int index, ItemStack stack) {
        cells[index] = stack;
    }
}
