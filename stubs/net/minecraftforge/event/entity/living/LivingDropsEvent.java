// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.event.entity.living;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;

public class LivingDropsEvent extends LivingEvent {

    public final List<EntityItem> drops = new ArrayList<EntityItem>();

    public LivingDropsEvent(EntityLivingBase entity) {
        super(entity);
    }
}
