// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.potion;

public class PotionEffect {

    private final int potionID;
    private final int amplifier;

    public PotionEffect(int id, int duration, int amplifier) {
        this(id, duration, amplifier, false, true);
    }

    /**
     * Duration, ambient and particles are dropped here; the game keeps them.
     */
    public PotionEffect(int id, int duration, int amplifier, boolean ambient, boolean showParticles) {
        potionID = id;
        this.amplifier = amplifier;
    }

    public int func_76456_a() {
        return potionID;
    }

    public int func_76458_c() {
        return amplifier;
    }
}
