// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource {

    public static final DamageSource field_76376_m = new DamageSource(null);
    private final Entity entity;

    private DamageSource(Entity entity) {
        this.entity = entity;
    }

    /** A mob's or player's melee hit. */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource(mob);
    }

    /** The entity behind the damage, or null. */
    public Entity func_76346_g() {
        return entity;
    }

    /**
     * Always false here; the game gives true for projectile damage.
     */
    public boolean func_76352_a() {
        return false;
    }
}
