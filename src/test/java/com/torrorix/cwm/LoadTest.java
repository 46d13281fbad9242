package com.torrorix.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.GameData;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

public class LoadTest extends ModTestBase {

    @Test
    public void clientStartRegistersEveryPartAndBindsItsModels() {
        for (String gem : RefValues.GEM_NAMES) {
            assertSame(Gems.getGem(gem), GameData.getItemRegistry().func_82594_a("cwm:" + gem));
            assertSame(GemShards.getGemShard(gem + "Shard"), GameData.getItemRegistry().func_82594_a("cwm:" + gem + "Shard"));
            Block gemstone = Gemstone.getGemstone(gem + "Gemstone");
            assertSame(gemstone, GameData.getBlockRegistry().func_82594_a("cwm:" + gem + "Gemstone"));
            assertSame(Item.func_150898_a(gemstone), GameData.getItemRegistry().func_82594_a("cwm:" + gem + "Gemstone"));
        }
        assertSame(IdentifyScroll.getScroll(), GameData.getItemRegistry().func_82594_a("cwm:identifyScroll"));
        assertSame(Totem.getTotem(), GameData.getItemRegistry().func_82594_a("cwm:totem"));
        assertSame(FakeIce.getIce(), GameData.getBlockRegistry().func_82594_a("cwm:ice"));

        List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
        assertEquals(5, recipes.size());
        assertSame(IdentifyScroll.getScroll(), recipes.get(0).func_77571_b().func_77973_b());
        assertSame(Totem.getTotem(), recipes.get(1).func_77571_b().func_77973_b());
        assertTrue(recipes.get(2) instanceof IdentifyObjectsRecipes);
        assertTrue(recipes.get(3) instanceof GemSlotsRecipes);
        assertTrue(recipes.get(4) instanceof TotemRecipes);
        assertEquals(1, GameRegistry.worldGenerators.size());
        assertTrue(GameRegistry.worldGenerators.get(0) instanceof GemstoneGen);
        assertEquals(2, MinecraftForge.EVENT_BUS.handlers.size());
        assertTrue(MinecraftForge.EVENT_BUS.handlers.get(0) instanceof GemEvents);
        assertTrue(MinecraftForge.EVENT_BUS.handlers.get(1) instanceof TotemEvents);

        // Each item is bound to the model of its own registry name; the fake ice reuses vanilla's.
        Map<Item, ModelResourceLocation> models = Minecraft.func_71410_x().func_175599_af().func_175037_a().models;
        int items = 0;
        for (String key : GameData.getItemRegistry().func_148742_b()) {
            if (key.startsWith("cwm:")) {
                items++;
                String model = key.equals("cwm:ice") ? "minecraft:ice" : key;
                assertEquals(model + "#inventory", String.valueOf(models.get(GameData.getItemRegistry().func_82594_a(key))));
            }
        }
        assertEquals(7 * 3 + 3, items);
        assertEquals(items, models.size());
    }
}
