// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.block.properties;

public class PropertyDirection implements IProperty {

    /** A property over all six facings. */
    public static PropertyDirection func_177714_a(String name) {
        return new PropertyDirection();
    }
}
