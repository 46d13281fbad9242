/*
 * Tests the mod's recipes through the grid helper. It covers identifying items, gems and totems
 * with a scroll, filling slots with identified gems, and slotting a totem only into an item of the
 * same affinity. Results are checked through their NBT: the slot list of strings, the affinity
 * fields, the display lore and the attribute modifiers. Outcomes that depend on chance go through
 * identified, which recrafts until the wanted slot count and affinity come out.
 */
package com.torrorix.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.item.Totem;
import com.torrorix.cwm.lib.RefValues;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.registry.GameData;

import org.junit.Test;

public class RecipesTest extends ModTestBase {

    private static NBTTagList slots(ItemStack stack) {
        // List type 8 asks for string entries.
        return stack.func_77978_p().func_150295_c(RefValues.SLOTS, 8);
    }

    private static String lastLore(ItemStack stack) {
        // Reads the lore list's last line, where each scroll or slot craft's text is checked.
        return lore(stack).func_150307_f(lore(stack).func_74745_c() - 1);
    }

    private static ItemStack slotGems(ItemStack item, String... gems) {
        for (String gem : gems) {
            // Each gem is first identified by scroll, then crafted with the item. The result
            // replaces item, so several gems fill slots in the order given.
            item = craft(craft(new ItemStack(Gems.getGem(gem)), scroll()), item);
        }
        return item;
    }

    private static void assertModifier(ItemStack stack, String attribute, double amount) {
        // List type 10 asks for compound entries.
        NBTTagList modifiers = stack.func_77978_p().func_150295_c("AttributeModifiers", 10);
        int found = 0;
        for (int i = 0; i < modifiers.func_74745_c(); i++) {
            NBTTagCompound modifier = modifiers.func_150305_b(i);
            if (modifier.func_74779_i("AttributeName").equals(attribute)) {
                found++;
                assertEquals(amount, modifier.func_74769_h("Amount"), 1e-9);
            }
        }
        // Exactly one modifier per attribute is allowed, so a second gem must raise the existing
        // amount instead of adding an entry.
        assertEquals(1, found);
    }

    @Test
    public void scrollIdentifiesUsableItemsWithSlotsAndNowAndThenAnAffinity() {
        for (Item item : new Item[] { new ItemSword(3F), new ItemBow(), new ItemArmor(), new ItemTool(2F, "pickaxe", 0) }) {
            // A single craft with no retry, so the checks hold for whatever came out: up to
            // MAX_SLOTS slots, each a single space, and lore ending in the count.
            ItemStack result = craft(new ItemStack(item), scroll());
            assertTrue(result.func_77978_p().func_74767_n(RefValues.IDENTIFY));
            assertTrue(slots(result).func_74745_c() <= RefValues.MAX_SLOTS);
            for (int i = 0; i < slots(result).func_74745_c(); i++) {
                assertEquals(" ", slots(result).func_150307_f(i));
            }
            assertEquals(slots(result).func_74745_c() + " slots", lastLore(result));
        }

        // A sword's affinity is Zombie. It starts at experience 0 and level 1 and is the first
        // lore line.
        ItemStack sword = identified(new ItemSword(3F), 1, true);
        assertEquals("Zombie", sword.func_77978_p().func_74779_i(RefValues.AFFINITY));
        assertEquals("Affinity: Zombie", lore(sword).func_150307_f(0));
        assertEquals(0, sword.func_77978_p().func_74762_e(RefValues.AFFINITY_EXP));
        assertEquals(1, sword.func_77978_p().func_74762_e(RefValues.AFFINITY_LEVEL));
        // A pickaxe's affinity is the display name of some block whose harvest tool is the
        // pickaxe.
        String blockName = identified(new ItemTool(2F, "pickaxe", 0), 1, true).func_77978_p().func_74779_i(RefValues.AFFINITY);
        List<String> pickaxeBlocks = new ArrayList<String>();
        for (String key : GameData.getBlockRegistry().func_148742_b()) {
            Block block = GameData.getBlockRegistry().func_82594_a(key);
            if ("pickaxe".equals(block.getHarvestTool(block.func_176223_P()))) {
                pickaxeBlocks.add(block.func_149732_F());
            }
        }
        assertTrue(pickaxeBlocks.contains(blockName));

        // Two scrolls, a second usable item, or a scroll on an already identified sword each give
        // no result.
        assertNull(craft(new ItemStack(new ItemSword(3F)), scroll(), scroll()));
        assertNull(craft(new ItemStack(new ItemSword(3F)), new ItemStack(new ItemBow()), scroll()));
        assertNull(craft(sword, scroll()));
    }

    @Test
    public void scrollIdentifiesGemsAndTotemsWithTheirLore() {
        List<Item> gems = new ArrayList<Item>();
        for (String name : RefValues.GEM_NAMES) {
            gems.add(Gems.getGem(name));
        }
        gems.add(Items.field_151045_i);
        gems.add(Items.field_151166_bC);
        for (Item gem : gems) {
            ItemStack result = craft(new ItemStack(gem), scroll());
            assertTrue(result.func_77978_p().func_74767_n(RefValues.IDENTIFY));
            // Each gem's lore is looked up by its unlocalized name from character 5 on; the two
            // vanilla items added above are checked the same way.
            assertEquals(RefValues.GEM_LORE.get(gem.func_77658_a().substring(5)), lastLore(result));
        }
        // A dropped totem identifies with Zombie as its lore, the mob that dropped it.
        assertEquals("Zombie", lastLore(craft(droppedTotem(), scroll())));
    }

    @Test
    public void identifiedGemsFillTheFirstFreeSlotWithLoreAndAttributeModifiers() {
        // Two empty slots and no affinity leave room for a second ruby.
        ItemStack sword = slotGems(identified(new ItemSword(3F), 2, false), "ruby");
        assertEquals("ruby", slots(sword).func_150307_f(0));
        assertEquals(" ", slots(sword).func_150307_f(1));
        assertEquals("ruby gem", lastLore(sword));
        // For this 3F sword one ruby gives 1 + 3 + 4. A second ruby raises the same modifier by 1,
        // and a third finds no free slot.
        assertModifier(sword, "generic.attackDamage", 1 + 3 + 4);
        sword = slotGems(sword, "ruby");
        assertModifier(sword, "generic.attackDamage", 1 + 3 + 4 + 1);
        assertNull(craft(craft(new ItemStack(Gems.getGem("ruby")), scroll()), sword));

        // One ruby gives 1 + 2 on the 2F pickaxe and 1 on the bow. On armor, ruby gives max health
        // 1, sapphire gives knockback resistance 12.5 and topaz gives movement speed 0.125.
        assertModifier(slotGems(identified(new ItemTool(2F, "pickaxe", 0), 1, false), "ruby"), "generic.attackDamage", 1 + 2);
        assertModifier(slotGems(identified(new ItemBow(), 1, false), "ruby"), "generic.attackDamage", 1);
        ItemStack armor = slotGems(identified(new ItemArmor(), 2, false), "ruby", "sapphire");
        assertModifier(armor, "generic.maxHealth", 1);
        assertModifier(armor, "generic.knockbackResistance", 12.5);
        assertModifier(slotGems(identified(new ItemArmor(), 1, false), "topaz"), "generic.movementSpeed", 0.125);
    }

    @Test
    public void identifiedTotemSlotsOnlyIntoAnItemOfItsAffinity() {
        ItemStack totem = craft(droppedTotem(), scroll());
        ItemStack sword = identified(new ItemSword(3F), 1, true);
        // The sword has one slot and a Zombie affinity, which matches the totem, so the totem
        // takes slot 0.
        ItemStack result = craft(sword, totem);
        assertEquals("totem", slots(result).func_150307_f(0));
        assertEquals("Zombie totem", lastLore(result));
        // That sword's only slot is now full, so the same totem cannot go in again.
        assertNull(craft(result, totem));

        // A totem hand-tagged Skeleton, even once identified, is refused by the Zombie sword.
        ItemStack other = new ItemStack(Totem.getTotem());
        other.func_77982_d(new NBTTagCompound());
        other.func_77978_p().func_74778_a(RefValues.AFFINITY, "Skeleton");
        assertNull(craft(craft(other, scroll()), sword));
    }
}
