/*
 * Registers the totem item and its recipe, and manages the affinity data kept in a stack's tag
 * compound: an affinity name, an experience count and a level. addAffinity may give a weapon,
 * armor piece or tool a random mob or harvestable block as its affinity. addToAffinity raises
 * experience and recomputes the level and its lore line. The two lookups report a level or a match
 * only when the stored affinity equals the given name.
 */
package com.torrorix.cwm.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.fml.common.registry.GameData;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Totem item.
 */
public class Totem extends Item {

	private static Item totem;
	
	public static void initialize() {
		totem = new Item();
		
		totem.func_77655_b("totem");
		totem.func_77637_a(CreativeTabs.field_78035_l);
		
		GameRegistry.registerItem(totem, "totem");
		
		GameRegistry.addShapelessRecipe(new ItemStack(totem), Items.field_151121_aF, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLACK.func_176767_b()), Items.field_151008_G, new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.BLUE.func_176767_b()));
	}
	
	public static void registerRenders() {
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(totem, 0, new ModelResourceLocation("cwm:totem", "inventory"));
	}
	
	public static Item getTotem() {
		return totem;
	}
        
    public static void addAffinity( ItemStack item, NBTTagList lore ){
        // Only a 1-in-10 roll assigns an affinity, and item kinds outside these classes get none.
        if (0 == field_77697_d.nextInt( 10 )){
            String affinity = null;
            if (item.func_77973_b() instanceof ItemSword || item.func_77973_b() instanceof ItemBow || item.func_77973_b() instanceof ItemArmor ){
                List<String> monsters = Totem.getMonsters();
                // An empty list makes nextInt throw, as it needs a positive bound.
                affinity = monsters.get( field_77697_d.nextInt( monsters.size() ) );
            }
            else if (item.func_77973_b() instanceof ItemTool){
                List<String> blocks = Totem.getEffectiveBlocks( item );
                affinity = blocks.get( field_77697_d.nextInt( blocks.size() ) );
            }
            if (affinity != null){
                item.func_77978_p().func_74778_a( "cwmAffinity", affinity );
                item.func_77978_p().func_74768_a( "cwmAffinityExp", 0 );
                item.func_77978_p().func_74768_a( "cwmAffinityLevel", 1 );
                // The "Affinity Level: " prefix is what addToAffinity searches for when the level
                // changes.
                lore.func_74742_a( new NBTTagString( "Affinity: "+affinity ) );
                lore.func_74742_a( new NBTTagString( "Affinity Level: 1" ) );
            }
        }
    }
    
    /**
     * Collects the names of every registered block whose default state this tool can harvest: the
     * tool's harvest level for the block's tool class must not be -1 and must reach the block's
     * level, so a level 2 tool skips blocks needing 3.
     */
    private static List<String> getEffectiveBlocks( final ItemStack tool ){
        final List<String> blocks = new ArrayList<String>();
        for (Object name : GameData.getBlockRegistry().func_148742_b().toArray()){
            Block block = (Block) GameData.getBlockRegistry().func_82594_a( name );
            final String blockTool = block.getHarvestTool( block.func_176223_P() );
            final int blockLevel = block.getHarvestLevel( block.func_176223_P() );
            final int toolLevel = tool.func_77973_b().getHarvestLevel( tool, blockTool );
            if (toolLevel != -1 && toolLevel >= blockLevel){
                blocks.add( block.func_149732_F() );
            }
        }
        return blocks;
    }
    
    public static List<String> getMonsters(){
        List<String> entities = EntityList.func_180124_b();
        List<String> monsters = new ArrayList<String>();
        for (String entity : entities){
            // Each name is mapped through the entity list to its class, and only EntityMob
            // subclasses are kept.
            if (EntityMob.class.isAssignableFrom( EntityList.func_90035_a( EntityList.func_180122_a( entity ) ) )){
                monsters.add( entity );
            }
        }
        return monsters;
    }
    
    public static void addToAffinity(ItemStack item, int amount){
        if(item.func_77942_o() && item.func_77978_p().func_74764_b("cwmAffinity")) {
            item.func_77978_p().func_74768_a("cwmAffinityExp", item.func_77978_p().func_74762_e("cwmAffinityExp") + amount);
			
			// The level is (int)sqrt(exp / 10) + 1 with integer division: exp 9 gives 1, exp 10
			// gives 2, exp 40 gives 3 and exp 810 gives 10, after which the stored level no longer
			// changes.
			if (item.func_77978_p().func_74762_e("cwmAffinityLevel") < 10 && item.func_77978_p().func_74762_e("cwmAffinityLevel") != (int) Math.sqrt(item.func_77978_p().func_74762_e("cwmAffinityExp") / 10) + 1) {
				item.func_77978_p().func_74768_a("cwmAffinityLevel", (int) Math.sqrt(item.func_77978_p().func_74762_e("cwmAffinityExp") / 10) + 1);
				// The display compound must exist whenever the level changes, as it is cast and
				// used without a check; only the first matching lore line is rewritten.
				NBTTagCompound display = (NBTTagCompound) item.func_77978_p().func_74781_a("display");
				NBTTagList lore = display.func_150295_c("Lore", new NBTTagString().func_74732_a());
				for (int i = 0; i < lore.func_74745_c(); i++) {
					if (lore.func_150307_f(i).startsWith("Affinity Level: ")) {
						lore.func_150304_a(i, new NBTTagString("Affinity Level: " + item.func_77978_p().func_74762_e("cwmAffinityLevel")));
						break;
					}
				}
			}
        }
    }
	
	/**
	 * Returns the stored level only when the item is an instance of one of the given classes and
	 * its affinity equals the name; a null stack, no classes or any mismatch gives 0.
	 */
	public static int getAffinityLevel(ItemStack item, String mob, Class... types) {
		if (item == null)
			return 0;
		boolean givenType = false;
		for (Class curType : types)
			if (curType.isAssignableFrom(item.func_77973_b().getClass()))
				givenType = true;
		if (givenType && item.func_77942_o() && item.func_77978_p().func_74764_b("cwmAffinity") && item.func_77978_p().func_74779_i("cwmAffinity").equals(mob))
			return item.func_77978_p().func_74762_e("cwmAffinityLevel");
		else
			return 0;
	}
	
	/**
	 * Matches the affinity alone, without the class check or the level.
	 */
	public static boolean hasTotem(ItemStack item, String mob) {
		if (item == null)
			return false;
		return (item.func_77942_o() && item.func_77978_p().func_74764_b("cwmAffinity") && item.func_77978_p().func_74779_i("cwmAffinity").equals(mob));
	}
	
}
