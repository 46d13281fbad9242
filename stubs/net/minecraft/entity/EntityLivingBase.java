// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

    private final Map<Integer, PotionEffect> activePotions = new HashMap<Integer, PotionEffect>();
    /** Slot 0 the held item, 1 to 4 the armor. */
    private final ItemStack[] equipment = new ItemStack[5];
    private float health = 20;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(20, health));
    }

    public void func_70691_i(float amount) {
        func_70606_j(health + amount);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Takes the full amount off health and returns true, with none of the game's armor, hurt
        // cooldown or Forge attack and hurt events.
        func_70606_j(health - amount);
        return true;
    }

    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.func_76456_a(), effect);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion.field_76415_H);
    }

    public void func_70674_bp() {
        activePotions.clear();
    }

    public ItemStack func_70694_bm() {
        return equipment[0];
    }

    public ItemStack func_82169_q(int slot) {
        return equipment[slot + 1];
    }

    public void func_70062_c(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }
}
