/*
 * Fits an identified totem into the first empty slot of an identified item whose affinity agrees
 * with the totem's, then adds a lore line naming that affinity. func_77569_a scans the grid and
 * stores one-count copies of the totem in input and of the item in output. func_77572_b reads
 * those fields, so it relies on a prior successful scan. An empty slot is required through
 * GemSlotsRecipes.hasSlots, which looks for a " " entry in the SLOTS list.
 */
package com.torrorix.cwm.recipe;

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

public class TotemRecipes implements IRecipe {

	private ItemStack output;
	private ItemStack input;

	public static void register() {
		GameRegistry.addRecipe(new TotemRecipes());
	}

	/**
	 * The flag is read only after confirming the tag exists and holds IDENTIFY, so a stack without
	 * a tag gives false.
	 */
	private boolean isIdentified(ItemStack item) {
		if (item.func_77942_o() && item.func_77978_p().func_74764_b(RefValues.IDENTIFY)) {
			return item.func_77978_p().func_74767_n(RefValues.IDENTIFY);
		}
		return false;
	}
	
	private boolean isTotemIdentified(ItemStack item) {
		// Compares the name from func_77977_a, with its first five characters dropped, against
		// "totem".
		return RefValues.TOTEM.equals(item.func_77977_a().substring(5)) && isIdentified(item);
	}

	/**
	 * False when the tag or the AFFINITY key is missing. Otherwise this is an exact string
	 * comparison.
	 */
	private boolean isAffinity(ItemStack item, String affinity) {
		return item.func_77942_o() && item.func_77978_p().func_74764_b(RefValues.AFFINITY)
				&& item.func_77978_p().func_74779_i(RefValues.AFFINITY).equals(affinity);
	}

	public boolean func_77569_a(InventoryCrafting inventory, World worldIn) {
		boolean totem = false;
		boolean item = false;
		boolean extra = false;
		// Stays null until the first accepted stack, totem or item, sets it; every later stack
		// must carry the same value. Example: a totem with "fire" comes first, then an item with
		// "water". The item fails both branches and marks extra, so the scan fails.
		String affinity = null;
		/*
		 * WARNING!!!
		 * You are checking each cell. 
		 * You can quit as soon as you find something that is extra or you have what you want
		 */
		for (int i = 0; i < inventory.func_70302_i_(); ++i) {
			ItemStack curCell = inventory.func_70301_a(i);
			if (curCell != null) {
				// Cells are scanned in index order, so whichever of the two comes first fixes the
				// affinity the other must match.
				if (isTotemIdentified(curCell) && (affinity == null || isAffinity(curCell, affinity))) {
					if (totem) {
						extra = true;
					}
					// Set affinity
					affinity = curCell.func_77978_p().func_74779_i(RefValues.AFFINITY);
					// Set totem
					totem = true;
					input = curCell.func_77946_l().func_77979_a(1);
				} else if (isIdentified(curCell) && GemSlotsRecipes.hasSlots(curCell) && (affinity == null || isAffinity(curCell, affinity))) {
					if (item) {
						extra = true;
					}
					// Set item
					item = true;
					// The item branch also overwrites affinity, using the item's own tag value.
					affinity = curCell.func_77978_p().func_74779_i(RefValues.AFFINITY);
					output = curCell.func_77946_l().func_77979_a(1);
				} else {
					extra = true;
				}
			}
		}
		// You have what you want and nothing extra
		return !extra && totem && item;
	}

	/**
	 * The result is built from output. input supplies only the slot string and the affinity text.
	 */
	public ItemStack func_77572_b(InventoryCrafting inventory) {
		ItemStack slottedItem = output.func_77946_l();

		// Slots Logic
		NBTTagList slotList = slottedItem.func_77978_p().func_150295_c(RefValues.SLOTS, new NBTTagString().func_74732_a());
		// Only the first " " entry is changed, so a second empty slot remains open for a later
		// craft.
		for (int i = 0; i < slotList.func_74745_c(); i++) {
			// Only the first empty slot is filled; matches made sure there is one.
			if (slotList.func_150307_f(i).equals(" ")) {
				// Update NBT slotList
				slotList.func_150304_a(i, new NBTTagString(input.func_77977_a().substring(5)));
				// break on first match
				break;
			}
		}

		// Lore logic
		NBTTagCompound display = (NBTTagCompound) slottedItem.func_77978_p().func_74781_a("display");
		// The display compound is cast without a check, so this depends on the identify recipe
		// having created it.
		NBTTagList lore = display.func_150295_c("Lore", new NBTTagString().func_74732_a());
		// For a totem whose affinity is "fire", this appends the lore line "fire totem".
		lore.func_74742_a(new NBTTagString(input.func_77978_p().func_74779_i(RefValues.AFFINITY) + " totem"));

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

	@Override
	public ItemStack[] func_179532_b(InventoryCrafting inventory) {
		// Returns one entry per grid cell: the container item Forge reports for that cell's stack.
		ItemStack[] aitemstack = new ItemStack[inventory.func_70302_i_()];

		for (int i = 0; i < aitemstack.length; ++i) {
			ItemStack itemstack = inventory.func_70301_a(i);
			aitemstack[i] = ForgeHooks.getContainerItem(itemstack);
		}

		return aitemstack;
	}

}
