// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.RegistrySimple;

public class GameData {

    private static final RegistrySimple<String, Block> blocks = new RegistrySimple<String, Block>();
    private static final RegistrySimple<String, Item> items = new RegistrySimple<String, Item>();

    /** Keyed "domain:name": the game's own blocks under "minecraft", the mod's under its id. */
    public static RegistrySimple<String, Block> getBlockRegistry() {
        return blocks;
    }

    public static RegistrySimple<String, Item> getItemRegistry() {
        return items;
    }
}
