// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.RenderItem;

public class Minecraft {

    private static Minecraft theMinecraft;
    private final RenderItem renderItem = new RenderItem();

    /** The client, made on first use: the server side never asks for it. */
    public static synchronized Minecraft func_71410_x() {
        if (theMinecraft == null) {
            theMinecraft = new Minecraft();
        }
        return theMinecraft;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }
}
