/*
 * Ore-like blocks, one for each name in RefValues.GEM_NAMES. Each is tied to a gem Item from Gems
 * and kept in a static map keyed by that name plus "Gemstone". initialize must run after
 * Gems.initialize, because each block reads its gem's name to build its own registry name. The
 * block keeps a FACING property that is set on placement and packed into metadata. Drops skip the
 * normal item path: removedByPlayer spawns the gem itself when shears are held, and otherwise
 * spawns one to three matching shards.
 */
package com.torrorix.cwm.block;

import com.torrorix.cwm.item.GemShards;
import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.lib.RefValues;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Gemstone extends Block {

    // Maps gemstone name to Gemstone object
    private static Map<String, Gemstone> gemstones = new HashMap<String, Gemstone>();

    private Item gem;
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a(
            "facing");

    public Gemstone(Item gem) {
        super(Material.field_151576_e);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149711_c(3.5F);
        this.func_149752_b(4.0F);
        // The default state faces NORTH; placement and metadata then replace it.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(
                FACING, EnumFacing.NORTH));
        this.gem = gem;
    }

    // Method to register block to game
    public void register() {
        // The registry name is the gem's func_77658_a name minus its first five characters, plus
        // Gemstone. The map key in initialize is built from the GEM_NAMES entry instead.
        this.func_149663_c(gem.func_77658_a().substring(5) + "Gemstone");
        this.func_149647_a(CreativeTabs.field_78030_b);
        GameRegistry.registerBlock(this, gem.func_77658_a().substring(5)
                + "Gemstone");
    }

    public static void initialize() {
        for (String name : RefValues.GEM_NAMES) {
            gemstones.put(name + "Gemstone", new Gemstone(Gems.getGem(name)));
            gemstones.get(name + "Gemstone").register();
        }
    }

    public static void registerRenders() {
        // Each map entry's key becomes the model name cwm:<key>, so models must be named with the
        // Gemstone suffix.
        for (Map.Entry<String, Gemstone> gemstone : gemstones.entrySet()) {
            Item item = Item.func_150898_a(gemstone.getValue());
            Minecraft.func_71410_x().func_175599_af().func_175037_a()
                    .func_178086_a(item, 0, new ModelResourceLocation("cwm:"
                                    + gemstone.getKey(), "inventory")
                    );
        }
    }

    /**
     * Lookups need the full key with the Gemstone suffix; a bare gem name returns null.
     */
    public static Block getGemstone(String name) {
        return gemstones.get(name);
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos,
            EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
            EntityLivingBase placer) {
        // Facing is computed by BlockPistonBase.func_180695_a from the world, the position and the
        // placer.
        return this.func_176223_P().func_177226_a(FACING,
                BlockPistonBase.func_180695_a(worldIn, pos, placer));
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Returns null, so this override supplies no Item; removedByPlayer spawns the drops
        // instead.
        return null;
    }

    @Override
    public boolean removedByPlayer(World world, BlockPos pos,
            EntityPlayer player, boolean willHarvest) {
        // With ItemShears held, this calls func_71020_j with 0.025F, calls func_77972_a with 1 on
        // the shears, and spawns one gem. With any other item or an empty hand, it spawns 1 +
        // nextInt(3) shards, so 1 to 3. The shard is looked up as the gem's name minus five
        // characters plus Shard.
        if (player.func_71045_bC() != null
                && player.func_71045_bC().func_77973_b() instanceof ItemShears) {
            player.func_71020_j(0.025F);
            player.func_71045_bC().func_77972_a(1, player);
            Block.func_180635_a(world, pos, new ItemStack(this.gem, 1));
        } else {
            Block.func_180635_a(world, pos, new ItemStack(GemShards.getGemShard(
                    this.gem.func_77658_a().substring(5) + "Shard"), 1 + world.field_73012_v.nextInt(
                        3)));
        }
        // The drops are spawned before super runs, and whatever willHarvest is.
        return super.removedByPlayer(world, pos, player, willHarvest);
    }

    @Override
    protected BlockState func_180661_e() {
        return new BlockState(this, new IProperty[]{FACING});
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // FACING round-trips through metadata: func_176201_c stores the facing's func_176745_a
        // index, and this maps it back through BlockPistonBase.func_176317_b.
        return this.func_176223_P().func_177226_a(FACING,
                BlockPistonBase.func_176317_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
    }
}
