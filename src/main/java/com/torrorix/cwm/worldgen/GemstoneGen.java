/*
 * Scatters gemstone blocks into chunks during world generation. generate runs once per chunk and
 * calls generateGem for each entry of RefValues.GEM_NAMES, passing the entry's index. generateGem
 * picks random spots in that chunk and places a pair of gemstone blocks wherever the existing
 * block passes the replaceable check. register must be called once to hook the generator in.
 */
package com.torrorix.cwm.worldgen;

import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.lib.RefValues;

import java.util.Random;

import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.state.pattern.BlockHelper;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class GemstoneGen implements IWorldGenerator{
	
	/**
	 * Registers a new instance with generation weight 1.
	 */
	public static void register(){
		GameRegistry.registerWorldGenerator(new GemstoneGen(), 1);
	}
	
    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {
        // Runs only when this provider value is 0; the list index becomes level, so list order
        // sets each gem's height band.
        if(world.field_73011_w.func_177502_q() == 0)
            for(int i=0; i < RefValues.GEM_NAMES.size(); i++)
                generateGem(random, chunkX, chunkZ, world, RefValues.GEM_NAMES.get(i) + "Gemstone",i);
    }
    
	private void generateGem(Random random, int chunkX, int chunkZ, World world, String gemstone, int level) {
		// Each attempt can place up to two blocks, and a failed check skips only that one block.
		for(int i = 0; i < RefValues.GEM_PER_CHUNK; i++) {
		    // chunk coordinates are converted to block coordinates
		    int xPos = chunkX * 16 + random.nextInt(16);
			int zPos = chunkZ * 16 + random.nextInt(16);
			// Each gem gets its own height band, one band per list entry: with 7 names, level 0
			// lands on y 7 to 13 and level 2 on y 21 to 27.
			int yPos = ((level+1) * RefValues.GEM_NAMES.size()) + random.nextInt(RefValues.GEM_NAMES.size());
			// A value from 0 to 5 that sets the first block's state and picks which neighbour gets
			// the second block.
			int direction = random.nextInt(6);
			
			BlockPos position = new BlockPos(xPos, yPos, zPos);
			if(world.func_180495_p(position).func_177230_c().isReplaceableOreGen(world, position, BlockHelper.func_177642_a(Blocks.field_150348_b))){
				world.func_180501_a(position, Gemstone.getGemstone(gemstone).func_176203_a(direction), 2);
			}
			// a second gemstone on the neighbouring block, facing back towards the first
			position = position.func_177971_a(BlockPistonBase.func_176317_b(direction).func_176730_m());
			// The opposite direction's index is read from the old value before it is overwritten,
			// and is used for the second block's state.
			direction = BlockPistonBase.func_176317_b(direction).func_176734_d().func_176745_a();
			if(world.func_180495_p(position).func_177230_c().isReplaceableOreGen(world, position, BlockHelper.func_177642_a(Blocks.field_150348_b))){
				world.func_180501_a(position, Gemstone.getGemstone(gemstone).func_176203_a(direction), 2);
			}
		}
	}
}
