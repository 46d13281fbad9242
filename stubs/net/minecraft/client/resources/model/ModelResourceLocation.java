// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.client.resources.model;

public class ModelResourceLocation {

    private final String domain;
    private final String path;
    private final String variant;

    /** The location is "domain:path"; with no domain it is the game's own, "minecraft". */
    public ModelResourceLocation(String location, String variant) {
        int colon = location.indexOf(':');
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
        this.variant = variant;
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public String toString() {
        return domain + ":" + path + "#" + variant;
    }
}
