// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.block.material;

public class Material {

    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151588_w = new Material();
    public static final Material field_151586_h = new Material();
}
