// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.common;

import net.minecraft.item.ItemStack;

public class ForgeHooks {

    /** No item of this stand-in has a container item, so every cell leaves nothing behind. */
    public static ItemStack getContainerItem(ItemStack stack) {
        return null;
    }
}
