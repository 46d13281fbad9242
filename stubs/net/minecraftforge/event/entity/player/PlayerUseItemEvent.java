// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerUseItemEvent extends PlayerEvent {

    public PlayerUseItemEvent(EntityPlayer player) {
        super(player);
    }

    public static class Tick extends PlayerUseItemEvent {

        public Tick(EntityPlayer player) {
            super(player);
        }
    }
}
