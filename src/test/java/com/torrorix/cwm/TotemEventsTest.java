/*
 * Posts Forge events by hand and checks the affinity rules the mod's handlers apply to the held
 * item's NBT tags. Zombie deaths now and then drop a totem named after the mob, while pig deaths
 * drop nothing. Harvesting the affinity block gains exp and levels, and that block also mines
 * faster. A Zombie-affinity sword hits zombies harder or sometimes brings a hit to zero, and a
 * creature that then targets the player is turned once on another entity. withAffinity builds each
 * tool with the tags and lore line the handlers read and rewrite, and random outcomes are sampled
 * over 1000 deaths or TRIES hits.
 */
package com.torrorix.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.item.Totem;
import com.torrorix.cwm.lib.RefValues;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.event.world.BlockEvent.HarvestDropsEvent;

import org.junit.Test;

public class TotemEventsTest extends ModTestBase {

    /**
     * Stone's displayed name, tile.stone.name under the stubs, is the affinity string that makes
     * stone a pickaxe's affinity block.
     */
    private static final String STONE = Blocks.field_150348_b.func_149732_F();

    /** An identified item of that affinity, level and exp, with the level's lore line. */
    private static ItemStack withAffinity(Item item, String affinity, int level, int exp) {
        ItemStack stack = slotted(item);
        stack.func_77978_p().func_74778_a(RefValues.AFFINITY, affinity);
        stack.func_77978_p().func_74768_a(RefValues.AFFINITY_LEVEL, level);
        stack.func_77978_p().func_74768_a(RefValues.AFFINITY_EXP, exp);
        // The one lore line the handler rewrites on level-up, expected later as Affinity Level: 2.
        NBTTagList lore = new NBTTagList();
        lore.func_74742_a(new NBTTagString("Affinity Level: " + level));
        stack.func_77978_p().func_74782_a("display", new NBTTagCompound());
        ((NBTTagCompound) stack.func_77978_p().func_74781_a("display")).func_74782_a("Lore", lore);
        return stack;
    }

    private static int tag(ItemStack stack, String key) {
        return stack.func_77978_p().func_74762_e(key);
    }

    @Test
    public void monstersNowAndThenDropATotemOfTheirNameAndOtherCreaturesNever() {
        World world = new World(0);
        int drops = 0;
        // The bounds below pass any zombie total from 1 to 99, so drops must be occasional; for
        // example, a 1-in-20 chance averages 50.
        for (int i = 0; i < 1000; i++) {
            LivingDropsEvent zombie = new LivingDropsEvent(new EntityZombie(world));
            LivingDropsEvent pig = new LivingDropsEvent(new EntityPig(world));
            post(zombie);
            post(pig);
            drops += zombie.drops.size();
            assertTrue(pig.drops.isEmpty());
        }
        assertTrue(drops > 0 && drops < 100);
        ItemStack totem = droppedTotem();
        assertSame(Totem.getTotem(), totem.func_77973_b());
        assertEquals("Zombie", totem.func_77978_p().func_74779_i(RefValues.AFFINITY));
    }

    @Test
    public void harvestingTheAffinityBlockAddsExpAndLevelsUpToTen() {
        ItemStack pickaxe = withAffinity(new ItemTool(2F, "pickaxe", 0), STONE, 1, 0);
        EntityPlayer player = player(new World(0), pickaxe);
        // Ruby gemstone is not the affinity block, so no exp is gained.
        post(new HarvestDropsEvent(Gemstone.getGemstone("rubyGemstone").func_176223_P(), player));
        assertEquals(0, tag(pickaxe, RefValues.AFFINITY_EXP));
        // Each harvest adds one exp, and reaching 10 exp moves level 1 to 2 and rewrites the lore.
        for (int i = 0; i < 10; i++) {
            post(new HarvestDropsEvent(Blocks.field_150348_b.func_176223_P(), player));
        }
        assertEquals(10, tag(pickaxe, RefValues.AFFINITY_EXP));
        assertEquals(2, tag(pickaxe, RefValues.AFFINITY_LEVEL));
        assertEquals("Affinity Level: 2", lore(pickaxe).func_150307_f(0));

        // At level 10 the level stays put while exp still grows from 1209 to 1210.
        pickaxe.func_77978_p().func_74768_a(RefValues.AFFINITY_EXP, 1209);
        pickaxe.func_77978_p().func_74768_a(RefValues.AFFINITY_LEVEL, 10);
        post(new HarvestDropsEvent(Blocks.field_150348_b.func_176223_P(), player));
        assertEquals(1210, tag(pickaxe, RefValues.AFFINITY_EXP));
        assertEquals(10, tag(pickaxe, RefValues.AFFINITY_LEVEL));
    }

    @Test
    public void affinityBlockBreaksFasterByAFifthPerLevel() {
        EntityPlayer player = player(new World(0), withAffinity(new ItemTool(2F, "pickaxe", 0), STONE, 2, 10));
        BreakSpeed stone = new BreakSpeed(player, Blocks.field_150348_b.func_176223_P(), 2F);
        BreakSpeed other = new BreakSpeed(player, Gemstone.getGemstone("rubyGemstone").func_176223_P(), 2F);
        post(stone);
        post(other);
        // Level 2 gives 2 * (1 + 0.2 * 2) = 2.8, while other blocks keep their speed exactly.
        assertEquals(2.8F, stone.newSpeed, 1e-5);
        assertEquals(2F, other.newSpeed, 0);
    }

    @Test
    public void affinityWeaponHitsItsMobHarderGainsExpAndNowAndThenNullifiesTheHit() {
        World world = new World(0);
        ItemStack sword = withAffinity(new ItemSword(3F), "Zombie", 2, 10);
        EntityPlayer player = player(world, sword);
        // A pig is not the affinity mob, so the 10 passes unchanged and, by the exp check below,
        // earns nothing.
        assertEquals(10F, hurt(player, new EntityPig(world), 10F).ammount, 0);
        boolean bonus = false;
        boolean nullified = false;
        int hits = 0;
        while (hits < TRIES && !(bonus && nullified)) {
            float amount = hurt(player, new EntityZombie(world), 10F).ammount;
            hits++;
            // 12 from 10 at level 2 is the bonus, and 0 is a nullified hit.
            bonus |= Math.abs(amount - 12F) < 1e-4;
            nullified |= amount == 0;
        }
        assertTrue(bonus && nullified);
        // Every zombie hit, whether boosted, plain or nullified, adds one exp to the starting 10.
        assertEquals(10 + hits, tag(sword, RefValues.AFFINITY_EXP));
    }

    @Test
    public void creatureTargetingANullifyingPlayerTurnsOnceOnTheNearestMonsterElseCreature() {
        World world = new World(0);
        EntityPlayer player = player(world, withAffinity(new ItemSword(3F), "Zombie", 10, 810));
        // The victim is at the origin, the pig 2 blocks off and another zombie 12 off, and the
        // first turn picks the pig, so 12 blocks is out of reach.
        EntityZombie victim = spawn(new EntityZombie(world), 0, 64, 0);
        EntityPig pig = spawn(new EntityPig(world), 2, 64, 0);
        spawn(new EntityZombie(world), 12, 64, 0);
        nullify(player, victim);
        // A player as attacker is no creature, so this event must leave the pending turn for the
        // victim below.
        post(new LivingSetAttackTargetEvent(player(world, null), player));
        assertSame(pig, target(victim, player));
        // A zombie 5 away is in reach and wins over the nearer pig.
        EntityZombie near = spawn(new EntityZombie(world), 0, 64, 5);
        nullify(player, victim);
        assertSame(near, target(victim, player));
        // The turn also sets the victim's revenge target.
        assertSame(near, victim.func_70643_av());
        // The turn happens once only: with no new nullified hit, the player stays the target.
        assertSame(player, target(victim, player));
    }

    /**
     * Hits until one comes out as 0 and fails after TRIES hits.
     */
    private static void nullify(EntityPlayer player, EntityLivingBase victim) {
        for (int i = 0; i < TRIES; i++) {
            if (hurt(player, victim, 10F).ammount == 0) {
                return;
            }
        }
        fail("no hit was nullified");
    }

    /**
     * Posts the event by hand because the stub's setter posts none, then returns what the handlers
     * left.
     */
    private static EntityLivingBase target(EntityCreature creature, EntityPlayer player) {
        creature.func_70624_b(player);
        post(new LivingSetAttackTargetEvent(creature, player));
        return creature.func_70638_az();
    }
}
