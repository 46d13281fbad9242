/*
 * Checks what loading the mod on the client leaves behind: the registry entries under the cwm
 * namespace, the kinds and order of recipes, world generators and event handlers, and the
 * inventory model bound to each item. A second test follows each bound model onto the classpath
 * through assertResources. That method opens every JSON it reaches and recurses into each model or
 * texture the JSON names.
 */
package com.torrorix.cwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrorix.cwm.block.FakeIce;
import com.torrorix.cwm.block.Gemstone;
import com.torrorix.cwm.item.GemShards;
import com.torrorix.cwm.item.Gems;
import com.torrorix.cwm.item.IdentifyScroll;
import com.torrorix.cwm.item.Totem;
import com.torrorix.cwm.lib.RefValues;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.GameData;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

public class LoadTest extends ModTestBase {

    /**
     * The map is fetched once, in a static initializer; the tests only read it.
     */
    private static final Map<Item, ModelResourceLocation> MODELS = Minecraft.func_71410_x().func_175599_af()
            .func_175037_a().models;

    /**
     * Keeps list order, so comparing the result checks both the kinds of entries and their
     * sequence.
     */
    private static List<String> classes(List<?> objects) {
        List<String> names = new ArrayList<String>();
        for (Object object : objects) {
            names.add(object.getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void clientStartRegistersEveryPartAndBindsItsModels() {
        for (String gem : RefValues.GEM_NAMES) {
            assertSame(Gems.getGem(gem), GameData.getItemRegistry().func_82594_a("cwm:" + gem));
            assertSame(GemShards.getGemShard(gem + "Shard"), GameData.getItemRegistry().func_82594_a("cwm:" + gem + "Shard"));
            assertSame(Gemstone.getGemstone(gem + "Gemstone"), GameData.getBlockRegistry().func_82594_a("cwm:" + gem + "Gemstone"));
            assertSame(Item.func_150898_a(Gemstone.getGemstone(gem + "Gemstone")),
                    GameData.getItemRegistry().func_82594_a("cwm:" + gem + "Gemstone"));
        }
        assertSame(IdentifyScroll.getScroll(), GameData.getItemRegistry().func_82594_a("cwm:identifyScroll"));
        assertSame(Totem.getTotem(), GameData.getItemRegistry().func_82594_a("cwm:totem"));
        assertSame(FakeIce.getIce(), GameData.getBlockRegistry().func_82594_a("cwm:ice"));
        List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
        // The scroll recipe is first and the totem recipe second, ahead of the mod's own recipe
        // classes.
        assertSame(IdentifyScroll.getScroll(), recipes.get(0).func_77571_b().func_77973_b());
        assertSame(Totem.getTotem(), recipes.get(1).func_77571_b().func_77973_b());
        // Joining the three lists into one string lets a single comparison fix their contents,
        // counts and order together.
        assertEquals("[ShapelessRecipes, ShapelessRecipes, IdentifyObjectsRecipes, GemSlotsRecipes, TotemRecipes]"
                + "[GemstoneGen][GemEvents, TotemEvents]", classes(recipes) + "" + classes(GameRegistry.worldGenerators)
                + classes(MinecraftForge.EVENT_BUS.handlers));

        // Each item, a block's too, is bound to the model of its registry name; fake ice reuses vanilla's.
        int items = 0;
        for (String key : GameData.getItemRegistry().func_148742_b()) {
            if (key.startsWith("cwm:")) {
                items++;
                // Every cwm item's model is its own key plus "#inventory", except cwm:ice, whose
                // model is vanilla ice.
                assertEquals((key.equals("cwm:ice") ? "minecraft:ice" : key) + "#inventory",
                        String.valueOf(MODELS.get(GameData.getItemRegistry().func_82594_a(key))));
            }
        }
        // 7 * 3 counts a gem, a shard and a gemstone block item for each of seven gems; the 3 adds
        // the scroll, the totem and the ice.
        assertEquals(7 * 3 + 3, items);
        // The model map holds nothing beyond these cwm items.
        assertEquals(items, MODELS.size());
    }

    @Test
    public void everyBoundModelTheModelsItNamesAndTheirTexturesAreOnTheClasspath() {
        for (ModelResourceLocation model : MODELS.values()) {
            // Only cwm models are followed, so the vanilla ice model bound to cwm:ice is skipped.
            if (model.func_110624_b().equals("cwm")) {
                assertResources("models/item/" + model.func_110623_a() + ".json");
            }
        }
        for (String gem : RefValues.GEM_NAMES) {
            String blockstate = assertResources("blockstates/" + gem + "Gemstone.json");
            for (EnumFacing facing : EnumFacing.values()) {
                // Each blockstate must name a variant for all six facings in lower case, such as
                // "facing=north".
                assertTrue(blockstate.contains("\"facing=" + facing.name().toLowerCase() + "\""));
            }
        }
    }

    /** Asserts the resource is there, and each model and texture it names under "cwm:". */
    private static String assertResources(String path) {
        // Paths are resolved under /assets/cwm/ on the classpath; a missing resource fails with
        // its path as the message.
        InputStream in = LoadTest.class.getResourceAsStream("/assets/cwm/" + path);
        assertNotNull(path, in);
        // Textures are only checked for presence, so they return null and are not parsed.
        if (path.endsWith(".png")) {
            return null;
        }
        // The \A delimiter makes the whole stream one token; an empty file makes next() throw.
        String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        Matcher names = Pattern.compile("\"cwm:([^\"]+)\"").matcher(text);
        while (names.find()) {
            String name = names.group(1);
            // A name in a blockstate is a block model, a name starting with block/ in a model is
            // another model, and any other name is a texture. For example, "cwm:block/x" in a
            // model leads to models/block/x.json.
            assertResources(path.startsWith("blockstates/") ? "models/block/" + name + ".json"
                    : name.startsWith("block/") ? "models/" + name + ".json" : "textures/" + name + ".png");
        }
        return text;
    }
}
