/*
 * Creates, registers and renders the mod's scroll item, keeping it in a static name-keyed map.
 * initialize must run before registerRenders or getItem, since both read the map entry that
 * initialize adds.
 */
package com.torrorix.cwm.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class OtherItems
{
	private static Map<String, Item> items = new HashMap<String, Item>();
	
	public static void initialize()
	{
		items.put("identifyScroll", new Item());
		items.get("identifyScroll").func_77655_b("identifyScroll");
		items.get("identifyScroll").func_77637_a(CreativeTabs.field_78035_l);
		GameRegistry.registerItem(items.get("identifyScroll"), "identifyScroll");
		// Shapeless recipe with four ingredients, two of which are the same item at the metadata
		// for black and for blue.
		GameRegistry.addShapelessRecipe(new ItemStack(items.get("identifyScroll")), Items.field_151121_aF, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLACK.func_176767_b()), Items.field_151008_G, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLUE.func_176767_b()));
	}
	
	public static void registerRenders()
	{
		// Binds metadata 0 of the scroll to the inventory variant of the model cwm:identifyScroll.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(items.get("identifyScroll"), 0, new ModelResourceLocation("cwm:identifyScroll", "inventory"));
	}
	
	public static Item getItem(String name)
	{
		// Returns null for any name that initialize did not add.
		return items.get(name);
	}
}
