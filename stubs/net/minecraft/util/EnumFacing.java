// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final BlockPos direction;

    EnumFacing(int x, int y, int z) {
        direction = new BlockPos(x, y, z);
    }

    /** Down 0, up 1, north 2, south 3, west 4, east 5. */
    public int func_176745_a() {
        return ordinal();
    }

    public BlockPos func_176730_m() {
        return direction;
    }

    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }
}
