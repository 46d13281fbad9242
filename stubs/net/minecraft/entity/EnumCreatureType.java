// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityPig;

public enum EnumCreatureType {
    MONSTER(EntityMob.class), CREATURE(EntityPig.class);

    /** The class of this type's entities; the pig is this stand-in's only animal. */
    final Class<? extends Entity> creatureClass;

    EnumCreatureType(Class<? extends Entity> creatureClass) {
        this.creatureClass = creatureClass;
    }
}
