// Stand-in for Minecraft's VegetationPlacements: the tree placement steps, as plain placement data.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class VegetationPlacements {
    private VegetationPlacements() {
    }

    // The count, a spread over the chunk, the ground, the biome, then only where the sapling could survive.
    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        // Unlike Minecraft, no surface water depth filter.
        return List.of(count, InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BiomeFilter.biome(),
                PlacementUtils.filteredByBlockSurvival(sapling));
    }
}
