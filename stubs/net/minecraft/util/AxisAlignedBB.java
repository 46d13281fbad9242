// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.util;

public class AxisAlignedBB {

    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(BlockPos pos1, BlockPos pos2) {
        field_72340_a = Math.min(pos1.func_177958_n(), pos2.func_177958_n());
        field_72338_b = Math.min(pos1.func_177956_o(), pos2.func_177956_o());
        field_72339_c = Math.min(pos1.func_177952_p(), pos2.func_177952_p());
        field_72336_d = Math.max(pos1.func_177958_n(), pos2.func_177958_n());
        field_72337_e = Math.max(pos1.func_177956_o(), pos2.func_177956_o());
        field_72334_f = Math.max(pos1.func_177952_p(), pos2.func_177952_p());
    }
}
