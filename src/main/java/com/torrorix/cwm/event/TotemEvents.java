/*
 * Links item affinities to Forge events: dying mobs may drop a totem naming them, and a held tool
 * or weapon whose stored affinity matches the block or mob involved gains experience plus faster
 * digging or extra damage. The damage handler can also cancel a hit and record the attacker in a
 * shared list. The next creature that targets that player consumes the entry and is turned toward
 * the closest other monster or creature.
 */
package com.torrorix.cwm.event;

import com.torrorix.cwm.item.Totem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Event handlers for totem affinities.
 */
public class TotemEvents {


    /** Players whose hit was nullified; their victim's next targeting of them is redirected. */
    private List<EntityPlayer> attackers = new ArrayList<EntityPlayer>(); 
	
	/**
	 * Allows dropping custom totem items when mobs die
	 * (roll of 0..99 must be at most 2.5)
	 * @param event
	 */
	@SubscribeEvent
	public void deathDropEvent(LivingDropsEvent event) {
		// Only rolls 0, 1 and 2 of the 0 to 99 range pass, so a totem drops on 3 of every 100 mob
		// deaths.
		if (event.entityLiving instanceof EntityMob && event.entity.field_70170_p.field_73012_v.nextInt(100) <= 2.5) {
			ItemStack totem = new ItemStack(Totem.getTotem(), 1);
			if (!totem.func_77942_o()) {
				totem.func_77982_d(new NBTTagCompound());
			}
			// The affinity is the dying entity's name, the same string hurtEvent compares a
			// weapon's affinity against.
			totem.func_77978_p().func_74778_a("cwmAffinity", event.entityLiving.func_70005_c_());
			event.drops.add(new EntityItem(event.entityLiving.field_70170_p, event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v, totem));
		}
	}
	
	/**
	 * Gives affinity exp for breaking things with a tool
	 * @param event
	 */
	@SubscribeEvent
	public void breakEvent (BlockEvent.HarvestDropsEvent event){
		if (event.harvester != null && event.state != null) {
			// A nonzero level needs a held tool whose affinity equals this block's name; an empty
			// hand yields 0.
			if (Totem.getAffinityLevel(event.harvester.func_71045_bC(), event.state.func_177230_c().func_149732_F(), ItemTool.class) != 0)
				Totem.addToAffinity(event.harvester.func_71045_bC(), 1);
		}
	}
	
	/**
	 * Increases break speed with affinity level
	 * @param event
	 */
	@SubscribeEvent
	public void digEvent (PlayerEvent.BreakSpeed event){
		// Each level adds 20%: level 3 multiplies the speed by 1.6, while level 0 leaves it
		// unchanged.
		event.newSpeed *= 1+(Totem.getAffinityLevel(event.entityPlayer.func_71045_bC(), event.state.func_177230_c().func_149732_F(), ItemTool.class)*0.2);
	}
	
	/**
	 * Adds affinity bonus / relentless assault
	 * @param event
	 */
	@SubscribeEvent
	public void hurtEvent(LivingHurtEvent event) {
		if (event.source.func_76346_g() instanceof EntityPlayer) {
			if (Totem.getAffinityLevel(((EntityPlayer) event.source.func_76346_g()).func_71045_bC(), event.entityLiving.func_70005_c_(), ItemSword.class, ItemBow.class) != 0) {
				// Each level adds 10% of the damage: level 2 turns 10 into 12.
				event.ammount += 0.1F*(Totem.getAffinityLevel(((EntityPlayer) event.source.func_76346_g()).func_71045_bC(), event.entityLiving.func_70005_c_(), ItemSword.class, ItemBow.class))*event.ammount;
				Totem.addToAffinity(((EntityPlayer) event.source.func_76346_g()).func_71045_bC(), 1);
				if (Totem.hasTotem(((EntityPlayer) event.source.func_76346_g()).func_71045_bC(), event.entityLiving.func_70005_c_())) {
					// The roll runs 1 to 100, so the hit is cancelled with a 5% chance per level,
					// and the level is read again after the experience gain; level 4 passes on
					// rolls 1 to 20.
					if (5*Totem.getAffinityLevel(((EntityPlayer) event.source.func_76346_g()).func_71045_bC(), event.entityLiving.func_70005_c_(), ItemSword.class, ItemBow.class) >= new Random().nextInt(100)+1){
						event.ammount = 0;
						// Each cancelled hit adds an entry, so repeated cancels leave duplicates
						// that each allow one redirect.
						attackers.add((EntityPlayer) event.source.func_76346_g());
					}
				}
			}
		}
	}
	
	/**
	 * When a creature targets a recorded player, one entry is removed and the creature is pointed
	 * at the closest monster, or else the closest creature; if neither exists, the entry is still
	 * spent and the target stays as it was.
	 */
	@SubscribeEvent
	public void setAttackEvent(LivingSetAttackTargetEvent event) {
		// Only a creature can be turned aside; any other entity leaves the player remembered.
		if (event.target instanceof EntityPlayer && event.entityLiving instanceof EntityCreature) {
			if (attackers.contains(event.target)) {
				attackers.remove(event.target);
				Entity targetEntity = this.getClosest(event.entityLiving, EnumCreatureType.MONSTER);
				if (targetEntity == null) targetEntity = getClosest(event.entityLiving, EnumCreatureType.CREATURE);
				if (targetEntity != null) {
					((EntityCreature)event.entityLiving).func_70604_c((EntityLivingBase) targetEntity);
					((EntityCreature)event.entityLiving).func_70624_b((EntityLivingBase) targetEntity);
				}
			}
		}
	}
	
    /**
     * Searches a box reaching 16 blocks each way from the entity's position for the nearest entity
     * of the given type. The starting bound of 100 excludes anything at or past that distance
     * measure, even inside the box. Ties keep the first entity found, and no match returns null.
     */
    private Entity getClosest(final Entity entity, final EnumCreatureType type) {
        final List<Entity> entities = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(entity.func_180425_c().func_177982_a(-16, -16, -16), entity.func_180425_c().func_177982_a(16, 16, 16)));
        Entity closestEntity = null;
        double min = 100;
        for (final Entity curEntity : entities) {
            if (curEntity.isCreatureType(type, false) && entity.func_70068_e(curEntity) < min) {
                min = entity.func_70068_e(curEntity);
                closestEntity = curEntity;
            }
        }
        return closestEntity;
    }
	
}
