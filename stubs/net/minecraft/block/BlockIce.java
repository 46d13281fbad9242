// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockIce extends Block {

    public BlockIce() {
        super(Material.field_151588_w);
    }

    /** Harvested ice drops nothing and leaves water where it was. */
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te) {
        // In the game silk touch drops the ice itself; not here.
        worldIn.func_175656_a(pos, Blocks.field_150358_i.func_176223_P());
    }
}
