// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    /**
     * Fresh items here; the game reads these from its item registry.
     */
    public static final Item field_151045_i = new Item().func_77655_b("diamond");
    public static final Item field_151166_bC = new Item().func_77655_b("emerald");
    public static final Item field_151121_aF = new Item().func_77655_b("paper");
    public static final Item field_151100_aR = new Item().func_77655_b("dyePowder");
    public static final Item field_151008_G = new Item().func_77655_b("feather");
}
