// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockIce;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.GameData;

public class Blocks {

    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
    public static final Block field_150432_aD = register("ice", new BlockIce());
    public static final Block field_150358_i = register("flowing_water", new Block(Material.field_151586_h));
    // The stand-in's Block keeps no material, so these two take stone's.
    public static final Block field_150344_f = register("planks", new Block(Material.field_151576_e));
    public static final Block field_150346_d = register("dirt", new Block(Material.field_151576_e));

    static {
        field_150348_b.setHarvestLevel("pickaxe", 0);
        field_150344_f.setHarvestLevel("axe", 0);
        field_150346_d.setHarvestLevel("shovel", 0);
    }

    private static Block register(String name, Block block) {
        // The registry name doubles as the unlocalized name, which the game does not do for water
        // and planks.
        GameData.getBlockRegistry().func_82595_a("minecraft:" + name, block.func_149663_c(name));
        return block;
    }
}
