// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.potion;

public class Potion {

    public static final Potion field_76424_c = new Potion(1);
    public static final Potion field_76421_d = new Potion(2);
    public static final Potion field_76422_e = new Potion(3);
    public static final Potion field_76420_g = new Potion(5);
    public static final Potion field_76429_m = new Potion(11);
    public static final Potion field_76441_p = new Potion(14);
    public static final Potion field_76436_u = new Potion(19);

    public final int field_76415_H;

    /**
     * Only stores the id; the game's also registers the potion by it.
     */
    protected Potion(int id) {
        field_76415_H = id;
    }

    public int func_76396_c() {
        return field_76415_H;
    }
}
