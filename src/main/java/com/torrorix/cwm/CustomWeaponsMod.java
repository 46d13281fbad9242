/*
 * Forge mod entry point that connects items, blocks, recipes, world generation, renders and event
 * handlers to the loading phases. preLoad creates and registers the items and blocks, and Gems
 * goes first because Gemstone looks up gems by name in its own initialize. load then registers
 * recipes, model renders through the sided proxy, and the two event handlers. The renders read the
 * static instances made in preLoad, so this order must hold. postLoad does nothing.
 */
package com.torrorix.cwm;

import com.torrorix.cwm.block.FakeIce;
import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.event.GemEvents;
import com.torrorix.cwm.event.TotemEvents;
import com.torrorix.cwm.item.GemShards;
import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.item.Totem;
import com.torrorix.cwm.lib.RefValues;
import com.torrorix.cwm.recipe.GemSlotsRecipes;
import com.torrorix.cwm.recipe.IdentifyObjectsRecipes;
import com.torrorix.cwm.recipe.TotemRecipes;
import com.torrorix.cwm.worldgen.GemstoneGen;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = RefValues.MOD_ID, name = RefValues.NAME, version = RefValues.VERSION)
public class CustomWeaponsMod {

    /**
     * Forge fills this with the class named by CLIENT_PROXY on the client and by SERVER_SIDE on a
     * server, so registerRenders does whatever the loaded side's class does.
     */
    @SidedProxy(clientSide = RefValues.CLIENT_PROXY,
            serverSide = RefValues.SERVER_SIDE)
    public static CommonProxy proxy;

    @Mod.EventHandler
    public static void preLoad(FMLPreInitializationEvent preEvent) {
        // Gems must be initialized before Gemstone, because each Gemstone is built from
        // Gems.getGem(name).
        Gems.initialize();
        GemShards.initialize();
        Gemstone.initialize();
        IdentifyScroll.initialize();
        Totem.initialize();
        FakeIce.initialize();
        GemstoneGen.register();
    }

    @Mod.EventHandler
    public static void load(FMLInitializationEvent event) {
        IdentifyObjectsRecipes.register();
        GemSlotsRecipes.register();
        TotemRecipes.register();
        proxy.registerRenders();

        // Each handler is one shared instance; GemEvents keeps its counters on each player.
        MinecraftForge.EVENT_BUS.register(new GemEvents());
        MinecraftForge.EVENT_BUS.register(new TotemEvents());
    }

    @Mod.EventHandler
    public static void postLoad(FMLPostInitializationEvent postEvent) {
    }
}
