// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityCreature extends EntityLivingBase {

    private EntityLivingBase revengeTarget;
    private EntityLivingBase attackTarget;

    public EntityCreature(World worldIn) {
        super(worldIn);
    }

    public void func_70604_c(EntityLivingBase target) {
        revengeTarget = target;
    }

    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    /**
     * Posts no LivingSetAttackTargetEvent, unlike Forge's setter, so callers post it themselves.
     */
    public void func_70624_b(EntityLivingBase target) {
        attackTarget = target;
    }

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }
}
