/*
 * Identifies an unidentified item by combining it with the identify scroll. The scan in
 * func_77569_a needs exactly one scroll and exactly one not-yet-identified identifiable item, and
 * no other stacks. It stores a one-count copy of that item in output. func_77572_b later reads
 * output, so it depends on a scan that matched before it. A lore item gets the identified flag and
 * one lore line. A usable item gets the flag, an empty slot list, an affinity from
 * Totem.addAffinity and a line giving the slot count. The lore branch is tried first, so it wins
 * when an item fits both categories.
 */
package com.torrorix.cwm.recipe;

import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.item.Totem;
import com.torrorix.cwm.lib.RefValues;

import java.util.Random;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class IdentifyObjectsRecipes implements IRecipe {

	private ItemStack output;

	public static void register() {
		GameRegistry.addRecipe(new IdentifyObjectsRecipes());
	}

	/**
	 * True only when the tag exists, contains IDENTIFY and that flag is true. The checks
	 * short-circuit, so a stack without a tag is never read.
	 */
	private boolean identified(ItemStack item) {
		return item.func_77942_o() && item.func_77978_p().func_74764_b(RefValues.IDENTIFY)
				&& item.func_77978_p().func_74767_n(RefValues.IDENTIFY);
	}

	/**
	 * Changes the passed copy and returns it. A roll of 2, for example, writes a SLOTS list of two
	 * " " entries and ends the lore with "2 slots". Any existing SLOTS list is replaced.
	 */
	private ItemStack getCraftingResultForUsable(ItemStack identifiedItem) {
		// nextInt(3) yields 0, 1 or 2, so a roll of 0 gives an empty slot list and the lore line
		// "0 slots".
		int slots = new Random().nextInt(3);

		if (!identifiedItem.func_77942_o()) {
			identifiedItem.func_77982_d(new NBTTagCompound());
		}

		identifiedItem.func_77978_p().func_74757_a(RefValues.IDENTIFY, true);

		// Setting up the slot stuff
		NBTTagList slotList = new NBTTagList();
		for (int i = 0; i < slots; ++i) {
			slotList.func_74742_a(new NBTTagString(" "));
		}

		identifiedItem.func_77978_p().func_74782_a(RefValues.SLOTS, slotList);

		// A new display compound is stored unless "display" already holds a tag with the
		// compound's type id.
		if (!identifiedItem.func_77978_p().func_150297_b("display", new NBTTagCompound().func_74732_a())) {
			identifiedItem.func_77978_p().func_74782_a("display", new NBTTagCompound());
		}
		NBTTagCompound display = (NBTTagCompound) identifiedItem.func_77978_p().func_74781_a("display");
		// An existing Lore list is kept, so its earlier lines stay above the new ones.
		if (!display.func_74764_b("Lore")) {
			display.func_74782_a("Lore", new NBTTagList());
		}

		NBTTagList lore = display.func_150295_c("Lore", new NBTTagString().func_74732_a());
		// Affinity lines are added before the slot count, so the count is always the last lore
		// line.
		Totem.addAffinity(identifiedItem, lore);
		lore.func_74742_a(new NBTTagString(slots + " slots"));
		return identifiedItem;
	}

	private ItemStack getCraftingResultForLore(ItemStack identifiedItem) {

		if (!identifiedItem.func_77942_o()) {
			identifiedItem.func_77982_d(new NBTTagCompound());
		}

		identifiedItem.func_77978_p().func_74757_a(RefValues.IDENTIFY, true);

		if (!identifiedItem.func_77978_p().func_150297_b("display", new NBTTagCompound().func_74732_a())) {
			identifiedItem.func_77978_p().func_74782_a("display", new NBTTagCompound());
		}
		NBTTagCompound display = (NBTTagCompound) identifiedItem.func_77978_p().func_74781_a("display");
		// Lore is reset to an empty list whenever the type id stored under it differs from a
		// list's, so lore written earlier is lost here.
		if (display.func_150299_b("Lore") != new NBTTagList().func_74732_a()) {
			display.func_74782_a("Lore", new NBTTagList());
		}
		NBTTagList lore = display.func_150295_c("Lore", new NBTTagString().func_74732_a());
		// The text is looked up from output, the stored one-count copy, not from identifiedItem.
		lore.func_74742_a(new NBTTagString(IdentifyScroll.getLore(output)));
		return identifiedItem;
	}

	public boolean func_77569_a(InventoryCrafting inventory, World worldIn) {
		boolean scroll = false;
		boolean item = false;
		boolean extra = false;
		/*
		 * WARNING!!! You are checking each cell. You can quit as soon as you find something that is extra or you have
		 * what you want
		 */
		for (int i = 0; i < inventory.func_70302_i_(); ++i) {
			ItemStack curCell = inventory.func_70301_a(i);
			if (curCell != null) {
				// Already-identified stacks fail this test and fall through to the extra branch,
				// so an identified item cannot be identified again.
				if ((IdentifyScroll.isIdentifiableLore(curCell.func_77973_b())
						|| IdentifyScroll.isIdentifiableUsable(curCell.func_77973_b())) && !identified(curCell)) {
					if (item) {
						extra = true;
					}
					// Set item
					item = true;
					// Each matching cell overwrites output. A second item marks extra, so that
					// case never matches anyway.
					output = curCell.func_77946_l().func_77979_a(1);
				} else if (curCell.func_77973_b() == IdentifyScroll.getScroll()) {
					if (scroll) {
						extra = true;
					}
					// Set scroll
					scroll = true;
				} else {
					extra = true;
				}

			}
		}
		// You have what you want and nothing extra
		return !extra && scroll && item;
	}

	public ItemStack func_77572_b(InventoryCrafting inventory) {
		ItemStack identifiedItem = output.func_77946_l();
		if (IdentifyScroll.isIdentifiableLore(output.func_77973_b())) {
			return getCraftingResultForLore(identifiedItem);
		}
		if (IdentifyScroll.isIdentifiableUsable(output.func_77973_b())) {
			return getCraftingResultForUsable(identifiedItem);
		}
		// Reached only when the stored item is in neither identifiable category.
		return null;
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
	 * Returns one entry per grid cell: the container item Forge reports for that cell's stack.
	 */
	public ItemStack[] func_179532_b(InventoryCrafting inventory) {
		ItemStack[] aitemstack = new ItemStack[inventory.func_70302_i_()];

		for (int i = 0; i < aitemstack.length; ++i) {
			ItemStack itemstack = inventory.func_70301_a(i);
			aitemstack[i] = ForgeHooks.getContainerItem(itemstack);
		}

		return aitemstack;
	}

}
