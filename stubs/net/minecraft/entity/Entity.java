// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    private boolean sneaking;
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World worldIn) {
        field_70170_p = worldIn;
    }

    /** The entity's name in EntityList. */
    public String func_70005_c_() {
        // Gives the raw EntityList name, or null, where the game uses a custom name first, else a
        // translated name or generic.
        return EntityList.func_75621_b(this);
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u),
                (int) Math.floor(field_70161_v));
    }

    public void func_70091_d(double x, double y, double z) {
        func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public double func_70068_e(Entity other) {
        double x = field_70165_t - other.field_70165_t;
        double y = field_70163_u - other.field_70163_u;
        double z = field_70161_v - other.field_70161_v;
        return x * x + y * y + z * z;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** Wet while standing in water. */
    public boolean func_70026_G() {
        // Only flowing water at the feet counts here, where the game also counts still water and
        // rain.
        return field_70170_p.func_180495_p(func_180425_c()).func_177230_c() == Blocks.field_150358_i;
    }

    /** Forge's store for the mods' own data on the entity. */
    public NBTTagCompound getEntityData() {
        return entityData;
    }

    public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
        return type.creatureClass.isInstance(this);
    }
}
