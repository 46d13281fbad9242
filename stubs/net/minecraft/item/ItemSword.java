// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item;

public class ItemSword extends Item {

    private final float damage;

    /** Takes the damage of the sword's material, which func_150931_i gives back. */
    public ItemSword(float damage) {
        this.damage = damage;
    }

    public float func_150931_i() {
        return damage;
    }
}
