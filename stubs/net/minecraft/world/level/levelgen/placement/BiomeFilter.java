// Stand-in for Minecraft's BiomeFilter: keeps a placement only in biomes that list the feature (not evaluated here).
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter biome() {
        return INSTANCE;
    }
}
