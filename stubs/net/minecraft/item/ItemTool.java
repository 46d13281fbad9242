// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class ItemTool extends Item {

    private final float damage;
    private final String toolClass;
    private final int harvestLevel;

    public ItemTool(float damage, String toolClass, int harvestLevel) {
        this.damage = damage;
        this.toolClass = toolClass;
        this.harvestLevel = harvestLevel;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass) {
        return this.toolClass.equals(toolClass) ? harvestLevel : -1;
    }

    public Multimap func_111205_h() {
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        // The game's version gives this modifier Item's fixed UUID; this call passes none.
        modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                new AttributeModifier("Tool modifier", damage, 0));
        return modifiers;
    }
}
