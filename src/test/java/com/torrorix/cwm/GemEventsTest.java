/*
 * Drives the mod's event handlers by posting Forge events for players who hold or wear items
 * tagged through slotted. It then checks potion effects, spawned entities, health and the fields
 * of the posted event. Effects that rest on a chance roll run through bothOutcomes, which repeats
 * an act and demands that both results appear. Cases that must always fire are asserted after a
 * single post. Several players and a zombie share one World per test, so some acts reset health,
 * position or effects before each repeat, and last reads whatever entity was added most recently.
 */
package com.torrorix.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torrorix.cwm.block.FakeIce;
import com.torrorix.cwm.block.Gemstone;

import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.potion.Potion;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

import org.junit.Test;

public class GemEventsTest extends ModTestBase {

    /** Repeats a chance act until each of its two outcomes has shown; the act says which did. */
    private static void bothOutcomes(BooleanSupplier act) {
        boolean shown = false;
        boolean other = false;
        // The loop stops once both outcomes have shown, so a working act usually runs far fewer
        // than TRIES times. An act that is always true or always false fails after TRIES runs.
        for (int i = 0; i < TRIES && !(shown && other); i++) {
            if (act.getAsBoolean()) {
                shown = true;
            } else {
                other = true;
            }
        }
        assertTrue(shown && other);
    }

    private static EntityPlayer wearing(World world, String... gems) {
        EntityPlayer player = player(world, null);
        // Slot 0 is the held item (see player), so slots 1 to 4 take four armor pieces with the
        // same gems; two gems each makes eight in total.
        for (int slot = 1; slot <= 4; slot++) {
            player.func_70062_c(slot, slotted(new ItemArmor(), gems));
        }
        return player;
    }

    private static Entity last(World world) {
        // Throws if the world has no entities.
        return world.field_72996_f.get(world.field_72996_f.size() - 1);
    }

    @Test
    public void usingAnOpalAndTopazWeaponGivesInvisibilityAndSpeedUpToTheirLimits() {
        EntityPlayer player = player(new World(0), slotted(new ItemSword(3F), "opal", "topaz"));
        EntityPlayer idle = player(player.field_70170_p, null);
        // Use starts with a duration of 72000 ticks. Each loop tick clears the player's effects
        // before posting, so only what that tick's event grants is seen.
        player.func_71008_a(player.func_70694_bm(), 72000);
        // Tick 1201 is the first past the 1200 limit for the first effect; the second stops after
        // tick 150.
        for (int tick = 1; tick <= 1201; tick++) {
            player.func_70674_bp();
            post(new PlayerUseItemEvent.Tick(player));
            post(new LivingUpdateEvent(idle));
            assertEquals(tick <= 1200, player.func_70660_b(Potion.field_76441_p) != null);
            assertEquals(tick <= 150, player.func_70660_b(Potion.field_76424_c) != null);
        }
        // After use stops and one update is posted, a fresh use grants both effects again, with
        // the second reading 17.
        player.func_71041_bz();
        post(new LivingUpdateEvent(player));
        player.func_71008_a(player.func_70694_bm(), 72000);
        post(new PlayerUseItemEvent.Tick(player));
        assertNotNull(player.func_70660_b(Potion.field_76441_p));
        assertEquals(17, player.func_70660_b(Potion.field_76424_c).func_76458_c());
    }

    @Test
    public void topazToolsDigFasterAndShearsCutGemstonesTenTimesAsFast() {
        World world = new World(0);
        PlayerEvent.BreakSpeed topaz = new PlayerEvent.BreakSpeed(player(world,
                slotted(new ItemTool(2F, "pickaxe", 0), "topaz")), Blocks.field_150348_b.func_176223_P(), 2F);
        PlayerEvent.BreakSpeed shears = new PlayerEvent.BreakSpeed(player(world, new ItemStack(new ItemShears())),
                Gemstone.getGemstone("opalGemstone").func_176223_P(), 2F);
        post(topaz);
        post(shears);
        // The topaz pickaxe on stone raises the speed from 2 to 3, while shears on a gemstone
        // reach exactly ten times 2.
        assertEquals(3F, topaz.newSpeed, 1e-5);
        assertEquals(20F, shears.newSpeed, 0);
    }

    @Test
    public void armorGemsStrikePoisonHealOrReflectOnTheAttacker() {
        World world = new World(0);
        EntityZombie zombie = spawn(new EntityZombie(world), 3, 64, 0);
        // Eight diamonds or emeralds make a certain roll.
        EntityPlayer diamonds = wearing(world, "diamond", "diamond");
        // Here the zombie attacks the wearer. The bolt appended last stands at the zombie's x of
        // 3, one block above its feet at 64, and the wearer gains an effect that reads 500.
        hurt(zombie, diamonds, 4F);
        assertTrue(last(world) instanceof EntityLightningBolt);
        assertEquals(65, last(world).field_70163_u, 0);
        assertEquals(3, last(world).field_70165_t, 0);
        assertEquals(500, diamonds.func_70660_b(Potion.field_76429_m).func_76458_c());
        hurt(zombie, wearing(world, "emerald", "emerald"), 4F);
        assertNotNull(zombie.func_70660_b(Potion.field_76436_u));

        EntityPlayer alexandrite = wearing(world, "alexandrite", "alexandrite");
        // hurt only posts the event and never applies damage. A canceled hit has healed the wearer
        // from 10 to 12, while any other result leaves 10.
        bothOutcomes(() -> {
            alexandrite.func_70606_j(10);
            boolean canceled = hurt(zombie, alexandrite, 4F).isCanceled();
            assertEquals(canceled ? 12F : 10F, alexandrite.func_110143_aJ(), 0);
            return canceled;
        });
        EntityPlayer spinel = wearing(world, "spinel", "spinel");
        // On a reflect the event is canceled, the zombie loses 4 of its 20 health and the amount
        // stays 4. Otherwise the zombie is untouched and the amount becomes 8.
        bothOutcomes(() -> {
            zombie.func_70606_j(20);
            LivingHurtEvent event = hurt(zombie, spinel, 4F);
            assertEquals(event.isCanceled() ? 16F : 20F, zombie.func_110143_aJ(), 0);
            assertEquals(event.isCanceled() ? 4F : 8F, event.ammount, 0);
            return event.isCanceled();
        });
    }

    @Test
    public void weaponGemsStrikePoisonHealSlowTrapOrTripleOnTheTarget() {
        World world = new World(0);
        EntityZombie zombie = spawn(new EntityZombie(world), 0, 64, 3);
        EntityPlayer diamond = player(world, slotted(new ItemSword(3F), "diamond", "diamond"));
        // The zombie goes back to y 64 each round. On a strike it ends at 69 and the bolt sits at
        // 70. The bolt is then removed, or every later round would find it last and count as
        // struck.
        bothOutcomes(() -> {
            zombie.func_70107_b(0, 64, 3);
            hurt(diamond, zombie, 4F);
            boolean struck = last(world) instanceof EntityLightningBolt;
            assertEquals(struck ? 69 : 64, zombie.field_70163_u, 0);
            if (struck) {
                assertEquals(70, world.field_72996_f.remove(world.field_72996_f.size() - 1).field_70163_u, 0);
            }
            return struck;
        });
        EntityPlayer emerald = player(world, slotted(new ItemBow(), "emerald", "emerald"));
        EntityPlayer alexandrite = player(world, slotted(new ItemSword(3F), "alexandrite", "alexandrite"));
        EntityPlayer sapphire = player(world, slotted(new ItemTool(2F, "pickaxe", 0), "sapphire", "sapphire"));
        EntityPlayer bow = player(world, slotted(new ItemBow(), "sapphire", "sapphire"));
        EntityPlayer spinel = player(world, slotted(new ItemSword(3F), "spinel"));
        // Clearing the zombie's effects first stops a poison left from an earlier round from
        // counting as a hit.
        bothOutcomes(() -> {
            zombie.func_70674_bp();
            hurt(emerald, zombie, 4F);
            return zombie.func_70660_b(Potion.field_76436_u) != null;
        });
        bothOutcomes(() -> {
            alexandrite.func_70606_j(10);
            hurt(alexandrite, zombie, 4F);
            // A hit that shows the effect heals the attacker by exactly 1, from 10 to 11.
            return alexandrite.func_110143_aJ() == 11F;
        });
        bothOutcomes(() -> {
            zombie.func_70674_bp();
            hurt(sapphire, zombie, 4F);
            return zombie.func_70660_b(Potion.field_76421_d) != null;
        });
        bothOutcomes(() -> {
            World chamber = new World(0);
            // A fresh world per round keeps earlier ice out of the count. The zombie stands
            // centred in block 0,64,0, and one stone sits at 1,65,1 inside the scanned box.
            EntityZombie trapped = spawn(new EntityZombie(chamber), 0.5, 64, 0.5);
            chamber.func_175656_a(new BlockPos(1, 65, 1), Blocks.field_150348_b.func_176223_P());
            hurt(bow, trapped, 4F);
            int ice = 0;
            // i walks a 3x3x4 box with x and z from -1 to 1 and y from 63 to 66; i = 13 gives
            // 0,64,0.
            for (int i = 0; i < 36; i++) {
                BlockPos pos = new BlockPos(i % 3 - 1, 63 + i / 9, i / 3 % 3 - 1);
                ice += chamber.func_180495_p(pos).func_177230_c() == FakeIce.getIce() ? 1 : 0;
            }
            // Either no ice forms, or 33 of the 36 cells become fake ice while 0,65,0 stays empty.
            assertTrue(ice == 0 || ice == 33 && chamber.func_175623_d(new BlockPos(0, 65, 0)));
            return ice > 0;
        });
        bothOutcomes(() -> {
            spinel.func_70606_j(20);
            LivingHurtEvent event = hurt(spinel, zombie, 4F);
            assertEquals(event.isCanceled() ? 12F : 20F, spinel.func_110143_aJ(), 0);
            // The effect shows as an uncanceled event whose amount has gone from 4 to 12. A
            // canceled event instead costs the holder 8 of 20 health.
            return !event.isCanceled() && event.ammount == 12F;
        });
    }

    @Test
    public void sneakingWithOpalHidesUpToItsLimitAndWaterGivesAquamarineEffects() {
        World world = new World(0);
        EntityPlayer sneaker = player(world, slotted(new ItemTool(2F, "pickaxe", 0), "opal"));
        sneaker.func_70062_c(1, slotted(new ItemArmor(), "opal"));
        sneaker.func_70095_a(true);
        // With an opal pickaxe held and opal armor worn while sneaking, the effect lasts through
        // tick 2400 and is gone at 2401.
        for (int tick = 1; tick <= 2401; tick++) {
            sneaker.func_70674_bp();
            post(new LivingUpdateEvent(sneaker));
            assertEquals(tick <= 2400, sneaker.func_70660_b(Potion.field_76441_p) != null);
        }

        EntityPlayer swimmer = player(world, slotted(new ItemSword(3F), "aquamarine", "aquamarine"));
        swimmer.func_70062_c(1, slotted(new ItemArmor(), "aquamarine"));
        // The first effect is absent until water is placed at the swimmer's own block. It then
        // reads 2, and a second effect reads 1.
        post(new LivingUpdateEvent(swimmer));
        assertNull(swimmer.func_70660_b(Potion.field_76420_g));
        world.func_175656_a(swimmer.func_180425_c(), Blocks.field_150358_i.func_176223_P());
        post(new LivingUpdateEvent(swimmer));
        assertEquals(2, swimmer.func_70660_b(Potion.field_76420_g).func_76458_c());
        assertEquals(1, swimmer.func_70660_b(Potion.field_76429_m).func_76458_c());
        // Replacing the held sword with an aquamarine pickaxe adds a third effect, which reads 1.
        swimmer.func_70062_c(0, slotted(new ItemTool(2F, "pickaxe", 0), "aquamarine"));
        post(new LivingUpdateEvent(swimmer));
        assertEquals(1, swimmer.func_70660_b(Potion.field_76422_e).func_76458_c());
    }
}
