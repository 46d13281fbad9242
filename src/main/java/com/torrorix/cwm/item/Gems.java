/*
 * Registers one plain item per gem name and binds inventory models, as the shard class does but
 * keyed by the bare name. setModifiers folds a gem's bonus into a stack's stored attribute
 * modifier list, using the attribute that the gem's table assigns to the stack's item class. A
 * repeated call on the same stack raises the existing entry rather than adding another.
 */
package com.torrorix.cwm.item;

import com.torrorix.cwm.lib.RefValues;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Gems {

    private static Map<String, Item> gems = new HashMap<String, Item>();
    
    public static void initialize() {
        for (String name : RefValues.GEM_NAMES) {
            gems.put( name, new Item() );
            gems.get( name ).func_77655_b( name );
            gems.get( name ).func_77637_a( CreativeTabs.field_78035_l );
            GameRegistry.registerItem( gems.get( name ), name );
        }
    }
    
    public static void registerRenders() {
        for (String name : RefValues.GEM_NAMES) {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a( gems.get( name ), 0, new ModelResourceLocation( "cwm:"+name, "inventory" ) );
        }
    }
    
    public static Item getGem( String name ){
        return gems.get( name );
    }
    
    public static void setModifiers( String gem, ItemStack item ){
        Class itemType = null;
        for (Map.Entry<String,Map<Class,String>> gemAttr : RefValues.GEM_ATTR.entrySet()){
            if (gemAttr.getKey().equals( gem )){
                // If several class keys match the item, the last one reached in the map's
                // iteration order wins; with none, the stack is left untouched.
                for (Class type : gemAttr.getValue().keySet()){
                    if (type.isAssignableFrom( item.func_77973_b().getClass() )) itemType = type;
                }
            }
        }
        if (itemType != null){
            // The stack must already hold a tag compound, since it is read without a check; the
            // list is created when missing.
            if (!item.func_77978_p().func_150297_b( "AttributeModifiers", new NBTTagList().func_74732_a() )) item.func_77978_p().func_74782_a( "AttributeModifiers", new NBTTagList() );
            NBTTagList attributes = item.func_77978_p().func_150295_c( "AttributeModifiers", new NBTTagCompound().func_74732_a() );
            boolean used = false;
            for (int i=0;i<attributes.func_74745_c();i++){
                if (attributes.func_150305_b( i ).func_74779_i( "AttributeName" ).equals( RefValues.GEM_ATTR.get( gem ).get( itemType ) )){
                    used = true;
                    // Every entry with that attribute name gets the gem's value added, and the
                    // method then returns without creating a new one.
                    attributes.func_150305_b( i ).func_74780_a( "Amount", attributes.func_150305_b( i ).func_74769_h( "Amount" ) + RefValues.GEM_VALUES.get( gem ).doubleValue() );
                }
            }
            if (used) return;
            // Uses operation 0 and the gem's name as the modifier name; its UUID is copied into
            // the tag below.
            AttributeModifier attrMod = new AttributeModifier( gem, RefValues.GEM_VALUES.get( gem ).doubleValue(), 0 );
            NBTTagCompound attrTag = new NBTTagCompound();
            attrTag.func_74778_a( "AttributeName", RefValues.GEM_ATTR.get( gem ).get( itemType ) );
            attrTag.func_74778_a( "Name", attrMod.func_111166_b() );
            if (item.func_77973_b() instanceof ItemSword){
                // Swords add the value their item reports plus 4 to the gem bonus: a gem worth 2
                // on a sword reporting 3 stores 9.
                attrTag.func_74780_a( "Amount", attrMod.func_111164_d() + ((ItemSword)item.func_77973_b()).func_150931_i() + 4);
            }
            else if (item.func_77973_b() instanceof ItemTool){
                // Tools instead add the amount of the first modifier their own attribute map lists
                // under that shared attribute's name.
                attrTag.func_74780_a( "Amount", attrMod.func_111164_d() + ((AttributeModifier)((ItemTool)item.func_77973_b()).func_111205_h().get( SharedMonsterAttributes.field_111264_e.func_111108_a() ).toArray()[0]).func_111164_d() );
            }
            else attrTag.func_74780_a( "Amount", attrMod.func_111164_d() );
            attrTag.func_74768_a( "Operation", attrMod.func_111169_c() );
            attrTag.func_74772_a( "UUIDMost", attrMod.func_111167_a().getMostSignificantBits() );
            attrTag.func_74772_a( "UUIDLeast", attrMod.func_111167_a().getLeastSignificantBits() );
            attributes.func_74742_a( attrTag );
        }
    }
    
}
