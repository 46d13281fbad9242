// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {

    public final IBlockState state;

    public BlockEvent(IBlockState state) {
        this.state = state;
    }

    public static class HarvestDropsEvent extends BlockEvent {

        public final EntityPlayer harvester;

        public HarvestDropsEvent(IBlockState state, EntityPlayer harvester) {
            super(state);
            this.harvester = harvester;
        }
    }
}
