package com.torrorix.cwm;

import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.lib.RefValues;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.junit.BeforeClass;

/**
 * Loads the mod once per JVM through the launcher, on the client side, and acts as the game does.
 */
public abstract class ModTestBase {

    /** Bound on the repeats of an act whose outcome rests on a chance roll. */
    protected static final int TRIES = 2000;

    @BeforeClass
    public static void loadMod() throws Exception {
        Loader.load("com.torrorix.cwm.CustomWeaponsMod", "client");
    }

    protected static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** The game's lookup, as a dedicated server asks it: once a change of the grid. */
    protected static ItemStack craft(ItemStack... cells) {
        InventoryCrafting grid = new InventoryCrafting(3, 3);
        for (int i = 0; i < cells.length; i++) {
            // Cells fill row by row from slot 0. With fewer than nine cells, the rest stay empty.
            grid.func_70299_a(i, cells[i]);
        }
        // The lookup is given a null world.
        return CraftingManager.func_77594_a().func_82787_a(grid, null);
    }

    protected static ItemStack scroll() {
        return new ItemStack(IdentifyScroll.getScroll());
    }

    /** Identifies the item with a scroll until it comes out with that many slots, and an affinity or none. */
    protected static ItemStack identified(Item item, int slots, boolean affinity) {
        // Identifying is random, so this crafts up to TRIES times and fails if the wanted outcome
        // never comes.
        for (int i = 0; i < TRIES; i++) {
            ItemStack result = craft(new ItemStack(item), scroll());
            // Type 8 is a string tag in NBT.
            if (result.func_77978_p().func_150295_c(RefValues.SLOTS, 8).func_74745_c() == slots
                    && result.func_77978_p().func_74764_b(RefValues.AFFINITY) == affinity) {
                return result;
            }
        }
        throw new AssertionError("never identified so");
    }

    /** An identified item carrying these gems in its slots, as the slot recipe writes them. */
    protected static ItemStack slotted(Item item, String... gems) {
        ItemStack stack = new ItemStack(item);
        // Only the identify flag and the slots are written. The stack has no lore and no attribute
        // modifiers.
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74757_a(RefValues.IDENTIFY, true);
        NBTTagList slots = new NBTTagList();
        for (String gem : gems) {
            slots.func_74742_a(new NBTTagString(gem));
        }
        stack.func_77978_p().func_74782_a(RefValues.SLOTS, slots);
        return stack;
    }

    /** Lore lines of an item's display tag. */
    protected static NBTTagList lore(ItemStack stack) {
        // The stack must already carry a display tag.
        return ((NBTTagCompound) stack.func_77978_p().func_74781_a("display")).func_150295_c("Lore", 8);
    }

    protected static EntityPlayer player(World world, ItemStack held) {
        EntityPlayer player = new EntityPlayer(world, "Steve");
        // Slot 0 holds the item in hand. A null hand stays empty.
        player.func_70062_c(0, held);
        return spawn(player, 0, 64, 0);
    }

    protected static <T extends EntityLivingBase> T spawn(T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        entity.field_70170_p.func_72838_d(entity);
        return entity;
    }

    protected static LivingHurtEvent hurt(EntityLivingBase attacker, EntityLivingBase victim, float amount) {
        // The event is only posted, so any change to health comes from the mod's handlers.
        LivingHurtEvent event = new LivingHurtEvent(victim, DamageSource.func_76358_a(attacker), amount);
        post(event);
        return event;
    }

    /** The game's harvest by a player: the block is removed, then harvested. */
    protected static void breakBlock(World world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        // The block is harvested only when its removal succeeded. No tile entity is passed.
        if (state.func_177230_c().removedByPlayer(world, pos, player, true)) {
            state.func_177230_c().func_180657_a(world, player, pos, state, null);
        }
    }

    /** Kills zombies until one drops a totem, and returns the totem. */
    protected static ItemStack droppedTotem() {
        World world = new World(0);
        for (int i = 0; i < TRIES; i++) {
            // Each try kills a fresh zombie in the same world, and the first drop of the first
            // zombie that drops anything is returned.
            LivingDropsEvent event = new LivingDropsEvent(spawn(new EntityZombie(world), 0, 64, 0));
            post(event);
            if (!event.drops.isEmpty()) {
                return event.drops.get(0).func_92059_d();
            }
        }
        throw new AssertionError("no zombie dropped a totem");
    }
}
