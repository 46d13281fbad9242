/*
 * A crafting rule that pairs one scroll with one unidentified gem and yields a copy of the gem
 * marked Identified, with a lore line added. func_77569_a scans the grid and stores the gem copy
 * in output, which func_77572_b then reads, so the scan must run first on the same grid.
 */
package com.torrorix.cwm.recipe;

import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.lib.RefValues;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class IdentifyGemRecipes implements IRecipe
{
	/**
	 * Shared between the scan and the result builder; null until a gem has been scanned.
	 */
	private ItemStack output;
	
	public static void register()
	{
		GameRegistry.addRecipe(new IdentifyGemRecipes());
	}
	
	private boolean identified(ItemStack item)
	{
		// True only if the stack has a tag holding an Identified key whose boolean is set.
		return item.func_77942_o() && item.func_77978_p().func_74764_b("Identified") && item.func_77978_p().func_74767_n("Identified");
	}
	
	private boolean isIdentifiable(Item item)
	{
		// The lookup key is the item's name minus its first five characters.
		return RefValues.GEM_LORE.keySet().contains(item.func_77658_a().substring(5));
	}
	
	@Override
	public boolean func_77569_a(InventoryCrafting inventory, World worldIn)
	{
		boolean scroll = false;
		boolean hasItem = false;
		boolean extra = false;
		for(int i = 0; i < inventory.func_70302_i_(); ++i)
		{
			ItemStack curCell = inventory.func_70301_a(i);
			if(curCell != null)
			{
				if(isIdentifiable(curCell.func_77973_b()) && !identified(curCell))
				{
					if(hasItem)
					{
						extra = true;
					}
					hasItem = true;
					// Keeps a copy of the gem, passed through func_77979_a(1), for building the
					// result.
					output = curCell.func_77946_l().func_77979_a(1);
				}
				else if(curCell.func_77973_b() == IdentifyScroll.getScroll())
				{
					if(scroll)
					{
						extra = true;
					}
					scroll = true;
				}
				else
				{
					extra = true;
				}
			}
		}
		// Requires exactly one scroll and one gem. For example, a scroll plus two gems sets extra
		// on the second gem, so the match fails.
		return !extra && scroll && hasItem;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inventory)
	{
		ItemStack identifiedItem = output.func_77946_l();
		if(!identifiedItem.func_77942_o())
		{
			identifiedItem.func_77982_d(new NBTTagCompound());
		}
		identifiedItem.func_77978_p().func_74757_a("Identified", true); // Add to the tag
		if(!identifiedItem.func_77978_p().func_150297_b("display", new NBTTagCompound().func_74732_a()))
		{
			identifiedItem.func_77978_p().func_74782_a("display", new NBTTagCompound());
		}
		NBTTagCompound display = (NBTTagCompound) identifiedItem.func_77978_p().func_74781_a("display");
		// An existing Lore entry is kept only when its type id equals a list's; otherwise an empty
		// list replaces it.
		if(display.func_150299_b("Lore") != new NBTTagList().func_74732_a())
		{
			display.func_74782_a("Lore", new NBTTagList());
		}
		NBTTagList lore = display.func_150295_c("Lore", new NBTTagString().func_74732_a());
		// The lore text is keyed the same way as in isIdentifiable.
		lore.func_74742_a(new NBTTagString(
				RefValues.GEM_LORE.get(identifiedItem.func_77973_b().func_77658_a().substring(5))));
		return identifiedItem;
	}

	@Override
	public int func_77570_a()
	{
		return 2;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return output;
	}
	
	public ItemStack[] func_179532_b(InventoryCrafting inv)
    {
        // One entry per grid slot, each the container item that ForgeHooks gives for that slot.
        ItemStack[] aitemstack = new ItemStack[inv.func_70302_i_()];

        for (int i = 0; i < aitemstack.length; ++i)
        {
            ItemStack itemstack = inv.func_70301_a(i);
            aitemstack[i] = ForgeHooks.getContainerItem(itemstack);
        }

        return aitemstack;
    }
}
