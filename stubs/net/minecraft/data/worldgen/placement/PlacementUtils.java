// Stand-in for Minecraft's PlacementUtils: the shared placement steps the mod names, as plain placement data.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.core.Vec3i;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    public static final PlacementModifier HEIGHTMAP_WORLD_SURFACE = HeightmapPlacement.onHeightmap(Heightmap.Types.WORLD_SURFACE_WG);
    public static final PlacementModifier HEIGHTMAP_OCEAN_FLOOR = HeightmapPlacement.onHeightmap(Heightmap.Types.OCEAN_FLOOR_WG);

    private PlacementUtils() {
    }

    // count, or count + extraCount once in 1 / extraChance draws.
    public static PlacementModifier countExtra(int count, float extraChance, int extraCount) {
        // Minecraft throws when 1 / extraChance is not a whole number; this stub rounds instead,
        // so 0.1 gives weights 9 and 1, and 0.3 gives 2 and 1.
        int draws = Math.round(1.0F / extraChance);
        return CountPlacement.of(new WeightedListInt(List.<Weighted<IntProvider>>of(
                new Weighted<>(ConstantInt.of(count), draws - 1),
                new Weighted<>(ConstantInt.of(count + extraCount), 1))));
    }

    public static PlacementModifier filteredByBlockSurvival(Block block) {
        return BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(block.defaultBlockState(), Vec3i.ZERO));
    }
}
