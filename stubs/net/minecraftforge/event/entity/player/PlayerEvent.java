// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {

    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        entityPlayer = player;
    }

    /**
     * Unlike Forge's, this event holds no block position and cannot be cancelled.
     */
    public static class BreakSpeed extends PlayerEvent {

        public final IBlockState state;
        public final float originalSpeed;
        public float newSpeed;

        public BreakSpeed(EntityPlayer player, IBlockState state, float original) {
            super(player);
            this.state = state;
            originalSpeed = original;
            newSpeed = original;
        }
    }
}
