/*
 * Creates, registers and puts into a creative tab one plain item per gem name, keyed and
 * registered as the name plus "Shard", and binds each to an inventory model of the same key under
 * cwm. initialize must run before registerRenders, which looks the items up in the shared map.
 */
package com.torrorix.cwm.item;

import com.torrorix.cwm.lib.RefValues;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * All general gem shard items
 */
public class GemShards {

    private static Map<String, Item> gemShards = new HashMap<String, Item>();
    
    public static void initialize() {
        for (String name : RefValues.GEM_NAMES) {
            gemShards.put( name+"Shard", new Item() );
            gemShards.get( name+"Shard" ).func_77655_b( name+"Shard" );
            gemShards.get( name+"Shard" ).func_77637_a( CreativeTabs.field_78035_l );
            GameRegistry.registerItem( gemShards.get( name+"Shard" ), name+"Shard" );
        }
    }
    
    public static void registerRenders() {
        for (String name : RefValues.GEM_NAMES) {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a( gemShards.get( name+"Shard" ), 0, new ModelResourceLocation( "cwm:"+name+"Shard", "inventory" ) );
        }
    }
    
    /**
     * Expects the full key including the suffix; an unknown key returns null.
     */
    public static Item getGemShard( String name ){
        return gemShards.get( name );
    }
    
}
