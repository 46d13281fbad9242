/*
 * Forge event handlers that turn the gems listed in an identified item's cwmSlots NBT list into
 * effects on players, their targets and their attackers. Each handler counts matching slot
 * entries, using slottedItem for the held item or slottedArmor for the four armor slots. It then
 * scales a gem value from RefValues.GEM_VALUES by that count. Timed effects use integer counters
 * kept in each player's entity data: useItemEvent and playerEvent raise them, and playerEvent sets
 * them back to 0 once the triggering state ends. Chance effects compare count times value against
 * a roll from 1 to 100.
 */
package com.torrorix.cwm.event;

import com.torrorix.cwm.block.FakeIce;
import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.lib.RefValues;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GemEvents {

    private boolean invisibleUse = false;
    private boolean invisibleSneak = false;

    /**
     * Runs on each use-item tick. The opal and topaz blocks each raise their own counter by 1 and
     * give a 2-tick effect only while the counter stays within value * 60 * 20 * count, which is
     * the gem value in minutes at 20 ticks a second for each slotted gem.
     */
    @SubscribeEvent
    public void useItemEvent(PlayerUseItemEvent.Tick event) {
        // The counters live in each player's entity data, so every player has their own.
        NBTTagCompound counters = event.entityPlayer.getEntityData();
        if (slottedItem(Gems.getGem("opal"), event.entityPlayer,
                ItemSword.class, ItemBow.class) != 0) {
            counters.func_74768_a("cwmUseInvisible", counters.func_74762_e("cwmUseInvisible") + 1);
            // For example, a gem value of 2 and 3 opals give a limit of 2 * 60 * 20 * 3 = 7200.
            // Past that the counter keeps rising but no effect is given until playerEvent resets
            // it.
            if (counters.func_74762_e("cwmUseInvisible") <= RefValues.GEM_VALUES.get("opal")
                    * 60 * 20
                    * slottedItem(Gems.getGem("opal"), event.entityPlayer,
                            ItemSword.class, ItemBow.class)) {
                event.entityPlayer.func_70690_d(new PotionEffect(
                        Potion.field_76441_p.field_76415_H, 2, 0, false,
                        false));
            }
        }
        if (slottedItem(Gems.getGem("topaz"), event.entityPlayer,
                ItemSword.class, ItemBow.class) != 0) {
            counters.func_74768_a("cwmUseSpeed", counters.func_74762_e("cwmUseSpeed") + 1);
            if (counters.func_74762_e("cwmUseSpeed") <= RefValues.GEM_VALUES.get("topaz") * 60 * 20
                    * slottedItem(Gems.getGem("topaz"), event.entityPlayer,
                            ItemSword.class, ItemBow.class)) {
                event.entityPlayer.func_70690_d(new PotionEffect(
                        Potion.field_76424_c.func_76396_c(), 2, 17,
                        false, false));
            }
        }
    }

    @SubscribeEvent
    public void breakBlockEvent(PlayerEvent.BreakSpeed event) {
        // Topaz on a held ItemTool multiplies the break speed by 1 + 4 * count * value. For
        // example, one topaz at value 0.5 gives originalSpeed * 3.
        if (slottedItem(Gems.getGem("topaz"), event.entityPlayer,
                ItemTool.class) != 0) {
            event.newSpeed = (float) (event.originalSpeed + event.originalSpeed
                    * slottedItem(Gems.getGem("topaz"), event.entityPlayer,
                            ItemTool.class) * RefValues.GEM_VALUES.get("topaz") * 4);
        }
        // This check comes after the topaz step, so ItemShears on a Gemstone block replace any
        // topaz result with a flat tenfold speed.
        if (event.entityPlayer.func_71045_bC() != null
                && event.entityPlayer.func_71045_bC().func_77973_b() instanceof ItemShears
                && event.state.func_177230_c() instanceof Gemstone) {
            event.newSpeed = event.originalSpeed * 10F;
        }
    }

    @SubscribeEvent
    public void hurtEvent(LivingHurtEvent event) {
        // The hook makes two independent passes. Armor gems apply when a player is hurt by a
        // source with an entity, and held-weapon gems apply when that entity is a player. A player
        // hitting a player can trigger both passes.
        if (event.entityLiving instanceof EntityPlayer
                && event.source.func_76346_g() != null) {
            // Each chance test passes when count * value is at least a roll from 1 to 100. The
            // percentage chance is therefore count * value: 0 with no gem slotted, and certain at
            // 100 or more. For example, two diamonds at value 5 pass on rolls 1 to 10, a 10%
            // chance.
            if (slottedArmor(Items.field_151045_i, (EntityPlayer) event.entityLiving)
                    * RefValues.GEM_VALUES.get("diamond") >= new Random().nextInt(
                            100) + 1) {
                // The bolt is built with 20 added to the attacker's field_70163_u. Then
                // func_70107_b is given that coordinate plus 1 instead, and only after that is the
                // bolt passed to the world's func_72838_d.
                EntityLightningBolt lightning = new EntityLightningBolt(
                        event.source.func_76346_g().field_70170_p,
                        event.source.func_76346_g().field_70165_t,
                        event.source.func_76346_g().field_70163_u + 20,
                        event.source.func_76346_g().field_70161_v);
                lightning.func_70107_b(
                        event.source.func_76346_g().field_70165_t,
                        event.source.func_76346_g().field_70163_u + 1,
                        event.source.func_76346_g().field_70161_v);
                ((EntityPlayer) event.entityLiving).func_70690_d(
                        new PotionEffect(
                                Potion.field_76429_m.func_76396_c(), 5,
                                500, false, false));
                event.source.func_76346_g().field_70170_p.func_72838_d(lightning);
            }
            // Emerald armor casts the attacker to EntityLivingBase and gives it a PotionEffect of
            // duration 600 at amplifier 1; the weapon version gives the same effect to the target.
            if (slottedArmor(Items.field_151166_bC, (EntityPlayer) event.entityLiving)
                    * RefValues.GEM_VALUES.get("emerald") >= new Random().nextInt(
                            100) + 1) {
                ((EntityLivingBase) event.source.func_76346_g()).func_70690_d(
                        new PotionEffect(
                                Potion.field_76436_u.func_76396_c(), 600, 1));
            }
            // Alexandrite armor passes half the damage amount to func_70691_i and cancels the hurt
            // event.
            if (slottedArmor(Gems.getGem("alexandrite"),
                    (EntityPlayer) event.entityLiving)
                    * RefValues.GEM_VALUES.get("alexandrite") >= new Random().nextInt(
                            100) + 1) {
                ((EntityPlayer) event.entityLiving).func_70691_i(event.ammount / 2);
                event.setCanceled(true);
            }
            // The outer non-zero check matters because the inner else doubles the damage; without
            // it, every hurt player would take double damage.
            if (slottedArmor(Gems.getGem("spinel"),
                    (EntityPlayer) event.entityLiving) != 0) {
                // The spinel armor chance is count * value * 3/8 percent, so two spinels at value
                // 4 give 3%. On success, func_70097_a is called on the attacker with the full
                // amount and the hurt is cancelled; otherwise the wearer's damage amount is
                // doubled.
                if (slottedArmor(Gems.getGem("spinel"),
                        (EntityPlayer) event.entityLiving)
                        * RefValues.GEM_VALUES.get("spinel") / (8.0 / 3) >= new Random().nextInt(
                                100) + 1) {
                    event.source.func_76346_g().func_70097_a(DamageSource.field_76376_m, event.ammount);
                    event.setCanceled(true);
                } else {
                    event.ammount *= 2F;
                }
            }
        }
        if (event.source.func_76346_g() instanceof EntityPlayer) {
            // Diamond on a held bow, tool or sword: unless the source is func_76352_a, the target
            // gets func_70091_d(0, 5, 0). A bolt is then built and placed as in the armor case,
            // but around the target.
            if (slottedItem(Items.field_151045_i, (EntityPlayer) event.source.func_76346_g(),
                    ItemBow.class, ItemTool.class, ItemSword.class)
                    * RefValues.GEM_VALUES.get("diamond") >= new Random().nextInt(
                            100) + 1) {
                if (!event.source.func_76352_a()) {
                    event.entity.func_70091_d(0, 5, 0);
                }
                EntityLightningBolt lightning = new EntityLightningBolt(
                        event.entity.field_70170_p,
                        event.entity.field_70165_t,
                        event.entity.field_70163_u + 20,
                        event.entity.field_70161_v);
                lightning.func_70107_b(event.entity.field_70165_t,
                        event.entity.field_70163_u + 1,
                        event.entity.field_70161_v);
                event.entity.field_70170_p.func_72838_d(lightning);
            }
            if (slottedItem(Items.field_151166_bC, (EntityPlayer) event.source.func_76346_g(),
                    ItemBow.class, ItemSword.class, ItemTool.class)
                    * RefValues.GEM_VALUES.get("emerald") >= new Random().nextInt(
                            100) + 1) {
                event.entityLiving.func_70690_d(new PotionEffect(
                        Potion.field_76436_u.func_76396_c(), 600, 1));
            }
            if (slottedItem(Gems.getGem("alexandrite"),
                    (EntityPlayer) event.source.func_76346_g(), ItemBow.class,
                    ItemSword.class, ItemTool.class)
                    * RefValues.GEM_VALUES.get("alexandrite") >= new Random().nextInt(
                            100) + 1) {
                ((EntityPlayer) event.source.func_76346_g()).func_70691_i(event.ammount / 4);
            }
            // Sapphire has two separate tests by held type. A sword or tool gives the target a
            // PotionEffect, while a bow calls spawnIceChamber around the target instead.
            if (slottedItem(Gems.getGem("sapphire"),
                    (EntityPlayer) event.source.func_76346_g(),
                    ItemSword.class, ItemTool.class) * RefValues.GEM_VALUES.get("sapphire") >= new Random().nextInt(
                            100) + 1) {
                event.entityLiving.func_70690_d(new PotionEffect(
                        Potion.field_76421_d.func_76396_c(), 600, 1));
            }
            if (slottedItem(Gems.getGem("sapphire"),
                    (EntityPlayer) event.source.func_76346_g(), ItemBow.class)
                    * RefValues.GEM_VALUES.get("sapphire") >= new Random().nextInt(
                            100) + 1) {
                this.spawnIceChamber(event.entityLiving);
            }
            if (slottedItem(Gems.getGem("spinel"),
                    (EntityPlayer) event.source.func_76346_g(), ItemTool.class,
                    ItemSword.class, ItemBow.class) != 0) {
                // The spinel weapon chance uses count + 1 times value. On success the damage is
                // tripled; otherwise func_70097_a is called on the attacker with twice the amount
                // and the hurt is cancelled. For example, one spinel at value 10 gives a 20%
                // chance to triple.
                if ((slottedItem(Gems.getGem("spinel"),
                        (EntityPlayer) event.source.func_76346_g(),
                        ItemTool.class, ItemSword.class, ItemBow.class) + 1)
                        * RefValues.GEM_VALUES.get("spinel") >= new Random().nextInt(
                                100) + 1) {
                    event.ammount *= 3F;
                } else {
                    event.source.func_76346_g().func_70097_a(DamageSource.field_76376_m, event.ammount * 2);
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public void playerEvent(LivingEvent.LivingUpdateEvent event) {
        // Posted each tick for every living entity; only players are handled.
        if (!(event.entityLiving instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.entityLiving;
        NBTTagCompound counters = player.getEntityData();
        // Each counter is zeroed once its condition is false: func_70093_af for the sneak counter
        // and func_71039_bw for the use counters. The resets come before the increment below, so
        // each limit covers one unbroken stretch, and counting starts again at 1 next time.
        if (counters.func_74762_e("cwmSneakInvisible") != 0 && !player.func_70093_af()) {
            counters.func_74768_a("cwmSneakInvisible", 0);
        }
        if (counters.func_74762_e("cwmUseInvisible") != 0
                && !player.func_71039_bw()) {
            counters.func_74768_a("cwmUseInvisible", 0);
        }
        if (counters.func_74762_e("cwmUseSpeed") != 0
                && !player.func_71039_bw()) {
            counters.func_74768_a("cwmUseSpeed", 0);
        }
        // Sneak opal adds armor opals to opals in a held ItemTool. Two in armor plus one in the
        // tool make a count of 3, which triples the limit.
        if (player.func_70093_af()
                && slottedArmor(
                        Gems.getGem("opal"),
                        player)
                + slottedItem(Gems.getGem("opal"),
                        player, ItemTool.class) != 0) {
            counters.func_74768_a("cwmSneakInvisible", counters.func_74762_e("cwmSneakInvisible") + 1);
            if (counters.func_74762_e("cwmSneakInvisible") <= RefValues.GEM_VALUES.get("opal") * 60
                    * 20
                    * (slottedArmor(
                    Gems.getGem("opal"),
                    player)
                    + slottedItem(
                    Gems.getGem("opal"),
                    player, ItemTool.class))) {
                player.func_70690_d(new PotionEffect(
                        Potion.field_76441_p.field_76415_H, 2, 0, false,
                        false));
            }
        }
        // While func_70026_G holds, aquamarine gives 2-tick effects whose amplifier is count *
        // value truncated by the int cast. For example, 2 gems at value 1.5 give amplifier 3, and
        // 1 gem at 0.5 gives 0.
        if (player.func_70026_G()) {
            if (slottedItem(Gems.getGem("aquamarine"), player,
                    ItemBow.class, ItemSword.class) != 0) {
                player.func_70690_d(new PotionEffect(
                        Potion.field_76420_g.func_76396_c(),
                        2,
                        (int) (slottedItem(Gems.getGem("aquamarine"),
                                player, ItemBow.class,
                                ItemSword.class) * RefValues.GEM_VALUES.get("aquamarine")),
                        false, false));
            }
            if (slottedItem(Gems.getGem("aquamarine"), player,
                    ItemTool.class) != 0) {
                player.func_70690_d(new PotionEffect(
                        Potion.field_76422_e.func_76396_c(), 2,
                        (int) (slottedItem(Gems.getGem("aquamarine"),
                                player, ItemTool.class) * RefValues.GEM_VALUES.get("aquamarine")),
                        false, false));
            }
            if (slottedArmor(Gems.getGem("aquamarine"),
                    player) != 0) {
                player.func_70690_d(new PotionEffect(
                        Potion.field_76429_m.func_76396_c(),
                        2,
                        (int) (slottedArmor(Gems.getGem("aquamarine"),
                                player) * RefValues.GEM_VALUES.get("aquamarine")),
                        false, false));
            }
        }
    }

    // Counts the given gem in the held item's slots, if the item is identified and of one of the given types
    private int slottedItem(Item gem, EntityPlayer player, Class... types) {
        if (player.func_70694_bm() == null) {
            return 0;
        }
        boolean found = false;
        // Types are matched with isAssignableFrom, so subclasses of the listed types count too. If
        // no types are given, nothing matches and the method returns 0.
        for (Class typ : types) {
            if (typ.isAssignableFrom(player.func_70694_bm().func_77973_b().getClass())) {
                found = true;
            }
        }
        if (!found) {
            return 0;
        }
        // An item with no NBT tag, no Identified key, or Identified set to false yields 0, even if
        // it has slots.
        if (!player.func_70694_bm().func_77942_o() || !player.func_70694_bm().func_77978_p().func_74764_b("Identified") || !player.func_70694_bm().func_77978_p().func_74767_n("Identified")) {
            found = false;
        }
        if (!found) {
            return 0;
        }
        int numGems = 0;
        // cwmSlots is read as a list of string tags. Each entry equal to the gem's func_77658_a
        // name minus its first five characters counts once, so duplicates add up: three entries
        // with two matches give 2.
        NBTTagList slots = player.func_70694_bm().func_77978_p().func_150295_c(
                "cwmSlots", new NBTTagString().func_74732_a());
        for (int i = 0; i < slots.func_74745_c(); i++) {
            if (slots.func_150307_f(i).equals(
                    gem.func_77658_a().substring(5))) {
                numGems++;
            }
        }
        return numGems;
    }

    // Counts the given gem in the slots of all identified worn armor pieces
    private int slottedArmor(Item gem, EntityPlayer player) {
        // Sums over armor indices 0 to 3 using the same Identified and cwmSlots rules as
        // slottedItem. Empty or unidentified pieces are skipped, and no type filter is applied.
        int numGems = 0;
        for (int i = 0; i < 4; i++) {
            if (player.func_82169_q(i) != null
                    && player.func_82169_q(i).func_77942_o()
                    && player.func_82169_q(i).func_77978_p().func_74764_b("Identified")
                    && player.func_82169_q(i).func_77978_p().func_74767_n("Identified")) {
                NBTTagList slots = player.func_82169_q(i).func_77978_p().func_150295_c(
                        "cwmSlots", new NBTTagString().func_74732_a());
                for (int ii = 0; ii < slots.func_74745_c(); ii++) {
                    if (slots.func_150307_f(ii).equals(
                            gem.func_77658_a().substring(5))) {
                        numGems++;
                    }
                }
            }
        }
        return numGems;
    }

    // Encloses the entity in a 3x3x4 box of fake ice, leaving its own two blocks free
    private void spawnIceChamber(Entity entity) {
        // The nine offsets form a 3x3 square one level below the entity's position.
        BlockPos[] bottomLayer = new BlockPos[]{
            entity.func_180425_c().func_177982_a(0, -1, 0),
            entity.func_180425_c().func_177982_a(1, -1, 0),
            entity.func_180425_c().func_177982_a(-1, -1, 0),
            entity.func_180425_c().func_177982_a(0, -1, 1),
            entity.func_180425_c().func_177982_a(0, -1, -1),
            entity.func_180425_c().func_177982_a(1, -1, 1),
            entity.func_180425_c().func_177982_a(-1, -1, 1),
            entity.func_180425_c().func_177982_a(-1, -1, -1),
            entity.func_180425_c().func_177982_a(1, -1, -1)};
        // The 36 positions stack that square four times. Index i uses square entry i % 9, raised
        // by i / 9, which covers levels -1 to +2. For example, i = 10 is entry 1 at offset (1, -1,
        // 0), raised by 1 to (1, 0, 0).
        BlockPos[] positions = new BlockPos[bottomLayer.length * 4];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = bottomLayer[i % bottomLayer.length].func_177982_a(
                    0, i / bottomLayer.length, 0);
        }
        for (BlockPos pos : positions) {
            // Only positions where func_175623_d is true are filled. The entity's own position and
            // the one above it are always skipped, which leaves a two-high gap inside.
            // FakeIce.getIce() is set only once FakeIce.initialize has run.
            if (entity.field_70170_p.func_175623_d(pos)
                    && !pos.equals(entity.func_180425_c().func_177982_a(0, 0, 0))
                    && !pos.equals(entity.func_180425_c().func_177982_a(0,
                    1, 0))) {
                entity.field_70170_p.func_175656_a(pos,
                        FakeIce.getIce().func_176223_P());
            }
        }
    }
}
