// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameData;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The launcher: does Forge's part in loading one mod, and no more.
 * Usage: Loader &lt;mod class&gt; client|server
 */
public class Loader {

    /** The id of the mod being loaded; the registries put it before each name. */
    public static String activeModId;
    private static String loadedSide;

    public static void main(String[] args) throws Exception {
        load(args[0], args[1]);
        System.out.println("Loaded " + activeModId + " on the " + loadedSide + " side");
        System.out.println("items: " + ofMod(GameData.getItemRegistry().func_148742_b()));
        System.out.println("blocks: " + ofMod(GameData.getBlockRegistry().func_148742_b()));
        List<String> recipes = new ArrayList<String>();
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
            recipes.add(recipe.getClass().getSimpleName() + (recipe.func_77571_b() == null ? ""
                    : " -> " + recipe.func_77571_b().func_77977_a()));
        }
        System.out.println("recipes: " + recipes);
        System.out.println("world generators: " + names(GameRegistry.worldGenerators));
        System.out.println("event handlers: " + names(MinecraftForge.EVENT_BUS.handlers));
        if ("client".equals(loadedSide)) {
            System.out.println("item models: " + Minecraft.func_71410_x().func_175599_af().func_175037_a().models.values());
        }
    }

    /** Loads the mod once per JVM; a second call for the same mod and side does nothing. */
    public static synchronized void load(String modClass, String side) throws Exception {
        if (loadedSide != null) {
            if (!loadedSide.equals(side)) {
                throw new IllegalStateException("already loaded on the " + loadedSide + " side");
            }
            return;
        }
        // The game registers its own blocks before any mod loads.
        Class.forName("net.minecraft.init.Blocks");
        // Forge finds mods by scanning for the Mod annotation; here the class is named on the
        // command line and its modid is read directly.
        Class<?> cls = Class.forName(modClass);
        activeModId = cls.getAnnotation(Mod.class).modid();
        loadedSide = side;
        for (Field field : cls.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String name = "client".equals(side) ? proxy.clientSide() : proxy.serverSide();
                field.set(null, Class.forName(name).newInstance());
            }
        }
        Object mod = cls.newInstance();
        // Only these three stages reach the mod's EventHandler methods; Forge also sends
        // construction and server lifecycle events.
        for (Object event : new Object[] { new FMLPreInitializationEvent(), new FMLInitializationEvent(),
                new FMLPostInitializationEvent() }) {
            for (Method method : cls.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class)
                        && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    private static List<String> ofMod(Iterable<String> keys) {
        List<String> names = new ArrayList<String>();
        for (String key : keys) {
            if (key.startsWith(activeModId + ":")) {
                names.add(key);
            }
        }
        return names;
    }

    private static List<String> names(List<?> objects) {
        List<String> names = new ArrayList<String>();
        for (Object object : objects) {
            names.add(object.getClass().getSimpleName());
        }
        return names;
    }
}
