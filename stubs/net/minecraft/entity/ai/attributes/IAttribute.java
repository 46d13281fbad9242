// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.entity.ai.attributes;

public class IAttribute {

    private final String name;

    public IAttribute(String name) {
        this.name = name;
    }

    public String func_111108_a() {
        return name;
    }
}
