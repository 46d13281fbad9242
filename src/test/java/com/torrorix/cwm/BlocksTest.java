/*
 * Checks the gem blocks and the scroll recipe with the mod loaded. It covers crafting through the
 * shared grid helper, placing a gemstone and reading its facing back from metadata, harvesting
 * with shears, an empty hand or a sword, breaking fake ice next to vanilla ice, and ore generation
 * over a prepared stone chunk. Each block case builds its own World, so the entity counts checked
 * after a break see only that case's player and drops. Breaks go through breakBlock, which removes
 * the block before harvesting it, as the game does.
 */
package com.torrorix.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrorix.cwm.block.FakeIce;
import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.item.GemShards;
import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.lib.RefValues;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

public class BlocksTest extends ModTestBase {

    /**
     * The third argument becomes the stack's metadata and is taken from the colour, so the recipe
     * has to match on that value.
     */
    private static ItemStack dye(EnumDyeColor color) {
        return new ItemStack(Items.field_151100_aR, 1, color.func_176767_b());
    }

    @Test
    public void paperDyesAndFeatherCraftTheScrollOnlyWithBlueDye() {
        // Cells fill the 3x3 grid row by row, so paper, black dye, feather and blue dye land at
        // indexes 1, 3, 5 and 7 and the other cells stay empty.
        ItemStack scroll = craft(null, new ItemStack(Items.field_151121_aF), null, dye(EnumDyeColor.BLACK), null,
                new ItemStack(Items.field_151008_G), null, dye(EnumDyeColor.BLUE));
        assertSame(IdentifyScroll.getScroll(), scroll.func_77973_b());
        assertEquals(1, scroll.field_77994_a);
        // Red dye, metadata 1, where the blue should be.
        assertNull(craft(new ItemStack(Items.field_151121_aF), dye(EnumDyeColor.BLACK),
                new ItemStack(Items.field_151008_G), new ItemStack(Items.field_151100_aR, 1, 1)));
    }

    @Test
    public void placedGemstoneFacesThePlacerAndKeepsItsFacingThroughMetadata() {
        World world = new World(0);
        Block gemstone = Gemstone.getGemstone("rubyGemstone");
        BlockPos pos = new BlockPos(0, 64, 0);
        // For each of the six facings, the placer stands three steps along that facing's offset
        // from the block. The 0.5 added to x and z centres the placer in the column.
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos dir = facing.func_176730_m();
            EntityPlayer placer = spawn(new EntityPlayer(world, "Steve"), 3 * dir.func_177958_n() + 0.5,
                    64 + 3 * dir.func_177956_o(), 3 * dir.func_177952_p() + 0.5);
            // The clicked side and hit point never change between rounds, so the facing in the
            // resulting state can only come from where the placer stands.
            IBlockState state = gemstone.func_180642_a(world, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, 0, placer);
            assertSame(facing, state.func_177229_b(Gemstone.FACING));
            // Turns the state into metadata and back, so all six facings must survive as distinct
            // metadata values.
            assertSame(facing, gemstone.func_176203_a(gemstone.func_176201_c(state)).func_177229_b(Gemstone.FACING));
        }
    }

    @Test
    public void minedGemstoneDropsTheGemToShearsAndShardsToAnythingElse() {
        // Two gems times three held items (shears, nothing, a sword) give six harvests, each in a
        // fresh world.
        for (String gem : new String[] { "ruby", "topaz" }) {
            for (ItemStack held : new ItemStack[] { new ItemStack(new ItemShears()), null,
                    new ItemStack(new ItemSword(3F)) }) {
                World world = new World(0);
                BlockPos pos = new BlockPos(1, 20, 1);
                world.func_175656_a(pos, Gemstone.getGemstone(gem + "Gemstone").func_176223_P());
                EntityPlayer player = player(world, held);
                breakBlock(world, pos, player);

                assertTrue(world.func_175623_d(pos));
                // With the player removed, the only entity left must be the one item entity the
                // harvest spawned, whatever its stack size.
                world.field_72996_f.remove(player);
                assertEquals(1, world.field_72996_f.size());
                ItemStack drop = ((EntityItem) world.field_72996_f.get(0)).func_92059_d();
                // Only shears yield the whole gem. They also take one point of damage and leave
                // the player with some exhaustion. Any other holder, including an empty hand, gets
                // one to three shards in a single stack.
                if (held != null && held.func_77973_b() instanceof ItemShears) {
                    assertSame(Gems.getGem(gem), drop.func_77973_b());
                    assertEquals(1, drop.field_77994_a);
                    assertEquals(1, held.func_77952_i());
                    assertTrue(player.exhaustion > 0);
                } else {
                    assertSame(GemShards.getGemShard(gem + "Shard"), drop.func_77973_b());
                    assertTrue(drop.field_77994_a >= 1 && drop.field_77994_a <= 3);
                }
            }
        }
    }

    @Test
    public void brokenFakeIceLeavesNeitherItemNorWaterWhereIceLeavesWater() {
        World world = new World(0);
        EntityPlayer player = player(world, null);
        BlockPos fake = new BlockPos(2, 64, 0);
        BlockPos ice = new BlockPos(4, 64, 0);
        world.func_175656_a(fake, FakeIce.getIce().func_176223_P());
        world.func_175656_a(ice, Blocks.field_150432_aD.func_176223_P());
        // Both breaks share one world, so the single entity counted at the end is the player;
        // neither break may spawn an item entity.
        breakBlock(world, fake, player);
        breakBlock(world, ice, player);
        assertTrue(world.func_175623_d(fake));
        assertSame(Blocks.field_150358_i, world.func_180495_p(ice).func_177230_c());
        assertEquals(1, world.field_72996_f.size());
    }

    @Test
    public void oreGeneratesInStoneInFacingPairsWithinEachGemsBand() {
        // The chunk holds stone at x and z 0 to 15 and y 1 to 63. The scan below also covers one
        // block beyond each side, plus y 0 and 64, so any write outside the stone fails the
        // emptiness check.
        World world = stoneChunk(0);
        GameRegistry.generateWorld(0, 0, world, null, null);
        // band is the number of gem names and also the height of each gem's layer. The gem at
        // index level owns y from (level + 1) * band to (level + 2) * band - 1; with seven names,
        // level 1 owns y 14 to 20.
        int band = RefValues.GEM_NAMES.size();
        for (int level = 0; level < band; level++) {
            Block gemstone = Gemstone.getGemstone(RefValues.GEM_NAMES.get(level) + "Gemstone");
            int pairs = 0;
            for (int x = -1; x <= 16; x++) {
                for (int y = 0; y <= 64; y++) {
                    for (int z = -1; z <= 16; z++) {
                        BlockPos pos = new BlockPos(x, y, z);
                        IBlockState state = world.func_180495_p(pos);
                        boolean stone = x >= 0 && x < 16 && z >= 0 && z < 16 && y > 0 && y < 64;
                        assertTrue(stone || world.func_175623_d(pos));
                        if (state.func_177230_c() != gemstone) {
                            continue;
                        }
                        EnumFacing facing = (EnumFacing) state.func_177229_b(Gemstone.FACING);
                        // The partner is the neighbour one step along this block's facing. It
                        // counts as a pair only if it is the same gem facing the opposite way.
                        BlockPos partnerPos = pos.func_177971_a(facing.func_176730_m());
                        IBlockState partner = world.func_180495_p(partnerPos);
                        boolean paired = partner.func_177230_c() == gemstone
                                && partner.func_177229_b(Gemstone.FACING) == facing.func_176734_d();
                        // The first of a pair lies in the gem's band, y from (level + 1) * band on.
                        assertTrue(y / band == level + 1 || paired && partnerPos.func_177956_o() / band == level + 1);
                        // A pair is seen from both of its blocks, since each faces the other, so
                        // pairs counts every pair twice; only a nonzero total matters.
                        pairs += paired ? 1 : 0;
                    }
                }
            }
            // Every gem needs at least one facing pair in this single chunk, so singles alone
            // fail.
            assertTrue(pairs > 0);
        }

        // Air stays air, and nothing is placed outside the overworld.
        World air = new World(0);
        GameRegistry.generateWorld(0, 0, air, null, null);
        // The same stone is laid in dimension -1, so the dimension is the only difference from the
        // first run.
        World nether = stoneChunk(-1);
        GameRegistry.generateWorld(0, 0, nether, null, null);
        for (int x = -1; x <= 16; x++) {
            for (int y = 0; y <= 64; y++) {
                for (int z = -1; z <= 16; z++) {
                    assertTrue(air.func_175623_d(new BlockPos(x, y, z)));
                    assertTrue(nether.func_175623_d(new BlockPos(x, y, z))
                            || nether.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == Blocks.field_150348_b);
                }
            }
        }
    }

    /**
     * Leaves y 0, y 64 and everything outside the 16 by 16 column as the new world has them.
     */
    private static World stoneChunk(int dimension) {
        World world = new World(dimension);
        for (int x = 0; x < 16; x++) {
            for (int y = 1; y < 64; y++) {
                for (int z = 0; z < 16; z++) {
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
                }
            }
        }
        return world;
    }
}
