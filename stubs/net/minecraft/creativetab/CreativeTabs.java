// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.creativetab;

public class CreativeTabs {

    public static final CreativeTabs field_78030_b = new CreativeTabs();
    public static final CreativeTabs field_78027_g = new CreativeTabs();
    public static final CreativeTabs field_78035_l = new CreativeTabs();
}
