// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockPistonBase {

    /** The facing that points most nearly from the block's centre toward the placer's eyes. */
    public static EnumFacing func_180695_a(World worldIn, BlockPos clickedBlock, EntityLivingBase entity) {
        // The game turns up or down only within two blocks; otherwise it faces horizontally.
        double x = entity.field_70165_t - clickedBlock.func_177958_n() - 0.5;
        double y = entity.field_70163_u + 1.62 - clickedBlock.func_177956_o() - 0.5;
        double z = entity.field_70161_v - clickedBlock.func_177952_p() - 0.5;
        EnumFacing best = EnumFacing.NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos dir = facing.func_176730_m();
            double dot = x * dir.func_177958_n() + y * dir.func_177956_o() + z * dir.func_177952_p();
            if (dot > bestDot) {
                bestDot = dot;
                best = facing;
            }
        }
        return best;
    }

    /** The facing of a metadata value; null for 6 and 7. */
    public static EnumFacing func_176317_b(int meta) {
        int index = meta & 7;
        return index > 5 ? null : EnumFacing.values()[index];
    }
}
