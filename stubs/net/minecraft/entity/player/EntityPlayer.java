// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    public float exhaustion;
    private final String name;
    private ItemStack itemInUse;

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public ItemStack func_71045_bC() {
        return func_70694_bm();
    }

    /**
     * Sums into the public field with no cap, where the game feeds food stats capped at 40.
     */
    public void func_71020_j(float amount) {
        exhaustion += amount;
    }

    public void func_71008_a(ItemStack stack, int duration) {
        itemInUse = stack;
    }

    public void func_71041_bz() {
        itemInUse = null;
    }

    public boolean func_71039_bw() {
        return itemInUse != null;
    }
}
