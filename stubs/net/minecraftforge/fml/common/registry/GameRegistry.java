// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Loader;

public class GameRegistry {

    public static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

    public static Item registerItem(Item item, String name) {
        GameData.getItemRegistry().func_82595_a(Loader.activeModId + ":" + name, item);
        return item;
    }

    /** Registers the block and makes its item, which Item.func_150898_a then returns. */
    public static Block registerBlock(Block block, String name) {
        GameData.getBlockRegistry().func_82595_a(Loader.activeModId + ":" + name, block);
        Item item = new Item();
        Item.field_179220_a.put(block, item);
        registerItem(item, name);
        return block;
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }

    /** Items stand for any metadata, item stacks for their own. */
    public static void addShapelessRecipe(ItemStack output, Object... params) {
        List<ItemStack> inputs = new ArrayList<ItemStack>();
        for (Object param : params) {
            inputs.add(param instanceof Item ? new ItemStack((Item) param, 1, 32767) : ((ItemStack) param).func_77946_l());
        }
        addRecipe(new ShapelessRecipes(output, inputs));
    }

    /**
     * The weight is ignored here; Forge orders generators by it.
     */
    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        worldGenerators.add(generator);
    }

    /** Runs every world generator on a newly generated chunk, with a random seeded by the chunk. */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator,
            IChunkProvider chunkProvider) {
        for (IWorldGenerator generator : worldGenerators) {
            // Unlike Forge, the world seed is not mixed into this seed.
            Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
            generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }
}
