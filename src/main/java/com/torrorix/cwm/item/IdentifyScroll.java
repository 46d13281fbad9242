/*
 * Creates and registers the scroll item with a shapeless recipe of four ingredients, two of them
 * dye stacks set to black and blue, and binds its inventory model. The static checks decide which
 * items can be identified: weapons, armor and tools by class, and gems or totems by name. Their
 * lore comes from a gem lore table or from a totem's stored affinity.
 */
package com.torrorix.cwm.item;

import com.torrorix.cwm.lib.RefValues;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Identification Scroll item.
 */
public class IdentifyScroll extends Item {

	private static Item scroll;
	
	public static void initialize() {
		scroll = new Item();
		
		scroll.func_77655_b("identifyScroll");
		scroll.func_77637_a(CreativeTabs.field_78035_l);
		
		GameRegistry.registerItem(scroll, "identifyScroll");
		
		GameRegistry.addShapelessRecipe(new ItemStack(scroll), Items.field_151121_aF, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLACK.func_176767_b()), Items.field_151008_G, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLUE.func_176767_b()));
	}
	
	public static void registerRenders() {
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(scroll, 0, new ModelResourceLocation("cwm:identifyScroll", "inventory"));
	}
	
	public static Item getScroll() {
		return scroll;
	}
	
	public static boolean isIdentifiableUsable(Item thing) {
		return (thing instanceof ItemSword || thing instanceof ItemBow ||  thing instanceof ItemArmor || thing instanceof ItemTool);
	}
	
	public static boolean isIdentifiableLore(Item thing) {
		// The first five characters are dropped to strip the prefix set before the registered
		// name, so a totem compares as "totem".
		return (RefValues.GEM_LORE.keySet().contains(thing.func_77658_a().substring(5)) || thing.func_77658_a().substring(5).equals("totem"));
	}
	
	/**
	 * Returns null for other items; the totem branch requires the stack to hold a tag compound.
	 */
	public static String getLore(ItemStack thing) {
		if (RefValues.GEM_LORE.keySet().contains(thing.func_77977_a().substring(5)))
			return RefValues.GEM_LORE.get(thing.func_77977_a().substring(5));
		else if (thing.func_77977_a().substring(5).equals("totem"))
			return thing.func_77978_p().func_74779_i("cwmAffinity");
		else
			return null;
	}
	
}
