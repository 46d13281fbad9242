// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item;

public enum EnumDyeColor {
    /**
     * Only two of the game's sixteen colours.
     */
    BLACK(0), BLUE(4);

    private final int dyeDamage;

    EnumDyeColor(int dyeDamage) {
        this.dyeDamage = dyeDamage;
    }

    /** The metadata of this colour's dye item. */
    public int func_176767_b() {
        return dyeDamage;
    }
}
