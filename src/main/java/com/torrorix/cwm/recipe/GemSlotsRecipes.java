package com.torrorix.cwm.recipe;

import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.lib.RefValues;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Inserts an identified gem into the first empty slot of an identified item that has one. matches
 * keeps the gem and the item in fields, and the crafting result reads them back.
 */
public class GemSlotsRecipes implements IRecipe {

	private ItemStack output;
	private ItemStack input;

	public static void register() {
		GameRegistry.addRecipe(new GemSlotsRecipes());
	}

	private boolean isIdentified(ItemStack item) {
		if (item.func_77942_o() && item.func_77978_p().func_74764_b(RefValues.IDENTIFY)) {
			return item.func_77978_p().func_74767_n(RefValues.IDENTIFY);
		}
		return false;
	}
	
	private boolean isGemIdentified(ItemStack item) {
		// substring(5) drops the "item." prefix of the unlocalized name, so "item.ruby" becomes
		// "ruby". Names shorter than five characters would throw.
		return RefValues.GEM_LORE.keySet().contains(item.func_77977_a().substring(5)) && isIdentified(item);
	}

	/**
	 * An empty slot is stored as a single space string. Assumes the item has a tag compound; the
	 * callers check isIdentified first.
	 */
	static boolean hasSlots(ItemStack item) {
		NBTTagList slots = item.func_77978_p().func_150295_c(RefValues.SLOTS, new NBTTagString().func_74732_a());
		int emptySlots = 0;
		for (int i = 0; i < slots.func_74745_c(); i++) {
			if (slots.func_150307_f(i).equals(" ")) {
				emptySlots++;
			}
		}
		return emptySlots > 0;
	}

	/**
	 * Needs exactly one identified gem and one identified item with a free slot. Any other item,
	 * or a second gem or item, fails the match.
	 */
	public boolean func_77569_a(InventoryCrafting inventory, World worldIn) {
		boolean gem = false;
		boolean item = false;
		boolean extra = false;
		/*
		 * WARNING!!!
		 * You are checking each cell. 
		 * You can quit as soon as you find something that is extra or you have what you want
		 */
		for (int i = 0; i < inventory.func_70302_i_(); ++i) {
			ItemStack curCell = inventory.func_70301_a(i);
			if (curCell != null) {
				if (isGemIdentified(curCell)) {
					if (gem) {
						extra = true;
					}
					// Set gem
					gem = true;
					// Stores a one-item copy of the cell, so the crafting grid stack is not
					// changed here.
					input = curCell.func_77946_l().func_77979_a(1);
				} else if (isIdentified(curCell) && hasSlots(curCell)) {
					if (item) {
						extra = true;
					}
					// Set item
					item = true;
					output = curCell.func_77946_l().func_77979_a(1);
				} else {
					extra = true;
				}
			}
		}
		// You have what you want and nothing extra
		return !extra && gem && item;
	}

	public ItemStack func_77572_b(InventoryCrafting inventory) {
		// Works on a copy, so the stored output stays as it was for later crafts.
		ItemStack slottedItem = output.func_77946_l();

		// Gem Slots Logic
		NBTTagList slotList = slottedItem.func_77978_p().func_150295_c(RefValues.SLOTS, new NBTTagString().func_74732_a());
		for (int i = 0; i < slotList.func_74745_c(); i++) {
			// Fills only the first empty slot. If none is empty, the lore and modifiers below are
			// still applied.
			if (slotList.func_150307_f(i).equals(" ")) {
				// Update NBT slotList
				slotList.func_150304_a(i, new NBTTagString(input.func_77977_a().substring(5)));
				// break on first match
				break;
			}
		}

		// Lore logic
		NBTTagCompound display = (NBTTagCompound) slottedItem.func_77978_p().func_74781_a("display");
		// Expects a display compound, which identification creates. Without it the lookup returns
		// null.
		NBTTagList lore = display.func_150295_c("Lore", new NBTTagString().func_74732_a());
		lore.func_74742_a(new NBTTagString(input.func_77977_a().substring(5) + " gem"));

		// Adding modifier
		Gems.setModifiers(input.func_77977_a().substring(5), slottedItem);

		return slottedItem;
	}

	@Override
	public int func_77570_a() {
		return 2;
	}

	@Override
	public ItemStack func_77571_b() {
		return output;
	}

	/**
	 * Leaves each cell's container item behind, or nothing for items without one.
	 */
	@Override
	public ItemStack[] func_179532_b(InventoryCrafting inventory) {
		ItemStack[] aitemstack = new ItemStack[inventory.func_70302_i_()];

		for (int i = 0; i < aitemstack.length; ++i) {
			ItemStack itemstack = inventory.func_70301_a(i);
			aitemstack[i] = ForgeHooks.getContainerItem(itemstack);
		}

		return aitemstack;
	}

}
