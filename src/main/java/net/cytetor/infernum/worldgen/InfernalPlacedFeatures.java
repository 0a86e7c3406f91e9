/*
 * Turns each configured feature from InfernalConfiguredFeatures into a placed feature by pairing
 * it with a list of placement modifiers. The modifiers decide how many attempts a chunk gets,
 * where in the chunk they fall and at what height. bootstrap reads the configured-feature registry
 * through a HolderGetter, and getOrThrow fails if InfernalConfiguredFeatures has not registered
 * the requested key. Three helpers build the modifier lists: a fixed count on the surface, a
 * one-in-N chance on the surface, and counted ores within a fixed Y band.
 */
package net.cytetor.infernum.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.cytetor.infernum.block.ModBlocks;

public final class InfernalPlacedFeatures {
    public static final ResourceKey<PlacedFeature> SCORCHED_SHORT_GRASS =
            key("scorched_short_grass");
    public static final ResourceKey<PlacedFeature> DEAD_INFERNAL_BUSH =
            key("dead_infernal_bush");
    public static final ResourceKey<PlacedFeature> EMBER_SHRUB =
            key("ember_shrub");
    public static final ResourceKey<PlacedFeature> ASH_BLOOM =
            key("ash_bloom");
    public static final ResourceKey<PlacedFeature> INFERNAL_BLACKSTONE_FORMATION =
            key("infernal_blackstone_formation");
    public static final ResourceKey<PlacedFeature> BURNT_SAND_PATCH =
            key("burnt_sand_patch");
    public static final ResourceKey<PlacedFeature> CINDERWOOD_TREE =
            key("cinderwood_tree");

    public static final ResourceKey<PlacedFeature> EMBERSTONE_ORE =
            key("emberstone_ore");
    public static final ResourceKey<PlacedFeature> NETHER_PYROCLAST_ORE =
            key("nether_pyroclast_ore");
    public static final ResourceKey<PlacedFeature> STONE_INFERNIUM_ORE =
            key("stone_infernium_ore");
    public static final ResourceKey<PlacedFeature> DEEPSLATE_CINDERSTONE_ORE =
            key("deepslate_cinderstone_ore");
    public static final ResourceKey<PlacedFeature> NETHER_RUBY_ORE =
            key("nether_ruby_ore");
    public static final ResourceKey<PlacedFeature> DEEPSLATE_NETHER_RUBY_ORE =
            key("deepslate_nether_ruby_ore");
    public static final ResourceKey<PlacedFeature> FIRERITE_ORE =
            key("firerite_ore");
    public static final ResourceKey<PlacedFeature> DEEPSLATE_FIRERITE_ORE =
            key("deepslate_firerite_ore");

    private InfernalPlacedFeatures() {
    }

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configured = context.lookup(Registries.CONFIGURED_FEATURE);

        // Counts are attempts per chunk: 26 for grass, 8 for bushes and 5 each for shrubs and
        // blooms.
        register(context, SCORCHED_SHORT_GRASS,
                configured.getOrThrow(InfernalConfiguredFeatures.SCORCHED_SHORT_GRASS),
                surfaceCount(26));
        register(context, DEAD_INFERNAL_BUSH,
                configured.getOrThrow(InfernalConfiguredFeatures.DEAD_INFERNAL_BUSH),
                surfaceCount(8));
        register(context, EMBER_SHRUB,
                configured.getOrThrow(InfernalConfiguredFeatures.EMBER_SHRUB),
                surfaceCount(5));
        register(context, ASH_BLOOM,
                configured.getOrThrow(InfernalConfiguredFeatures.ASH_BLOOM),
                surfaceCount(5));
        // These use a rarity filter instead of a count, so a blackstone formation is tried in
        // about 1 chunk in 12 and a sand patch in about 1 in 5.
        register(context, INFERNAL_BLACKSTONE_FORMATION,
                configured.getOrThrow(InfernalConfiguredFeatures.INFERNAL_BLACKSTONE_FORMATION),
                surfaceRarity(12));
        register(context, BURNT_SAND_PATCH,
                configured.getOrThrow(InfernalConfiguredFeatures.BURNT_SAND_PATCH),
                surfaceRarity(5));
        // countExtra(0, 0.10F, 1) yields no tree, or one tree with a 10% chance. Its chance must
        // have a whole-number reciprocal (0.10 gives 10), or countExtra throws. treePlacement also
        // keeps only the spots where a cinderwood sapling could survive.
        register(context, CINDERWOOD_TREE,
                configured.getOrThrow(InfernalConfiguredFeatures.CINDERWOOD_TREE),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(0, 0.10F, 1), ModBlocks.CINDERWOOD_SAPLING.get()));

        // The arguments are tries per chunk, then the lowest and highest absolute Y. Emberstone
        // gets 12 tries between Y 20 and 160, while deepslate firerite further down gets 1 try
        // between Y 5 and 28.
        register(context, EMBERSTONE_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.EMBERSTONE_ORE),
                orePlacement(12, 20, 160));
        register(context, NETHER_PYROCLAST_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.NETHER_PYROCLAST_ORE),
                orePlacement(9, 16, 128));
        register(context, STONE_INFERNIUM_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.STONE_INFERNIUM_ORE),
                orePlacement(6, 12, 96));
        register(context, DEEPSLATE_CINDERSTONE_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.DEEPSLATE_CINDERSTONE_ORE),
                orePlacement(4, 5, 56));
        register(context, NETHER_RUBY_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.NETHER_RUBY_ORE),
                orePlacement(4, 32, 112));
        register(context, DEEPSLATE_NETHER_RUBY_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.DEEPSLATE_NETHER_RUBY_ORE),
                orePlacement(2, 5, 40));
        register(context, FIRERITE_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.FIRERITE_ORE),
                orePlacement(2, 16, 72));
        register(context, DEEPSLATE_FIRERITE_ORE,
                configured.getOrThrow(InfernalConfiguredFeatures.DEEPSLATE_FIRERITE_ORE),
                orePlacement(1, 5, 28));
    }

    /**
     * The order of modifiers matters. The count first multiplies the positions, the square spread
     * then randomizes X and Z within the chunk, and the height range picks Y uniformly between the
     * two anchors inclusive. The biome filter runs last and drops positions in biomes that do not
     * list this feature.
     */
    private static List<PlacementModifier> orePlacement(int countPerChunk, int minimumY, int maximumY) {
        return List.of(
                CountPlacement.of(countPerChunk),
                InSquarePlacement.spread(),
                HeightRangePlacement.uniform(VerticalAnchor.absolute(minimumY), VerticalAnchor.absolute(maximumY)),
                BiomeFilter.biome()
        );
    }

    /**
     * Built like orePlacement, except that Y snaps to the world-surface heightmap, so plants land
     * on the topmost block instead of at a random depth.
     */
    private static List<PlacementModifier> surfaceCount(int count) {
        return List.of(
                CountPlacement.of(count),
                InSquarePlacement.spread(),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        );
    }

    /**
     * The chunk is kept with probability 1 / averageChunks and otherwise yields no positions, so a
     * value of 5 gives a 20% chance.
     */
    private static List<PlacementModifier> surfaceRarity(int averageChunks) {
        return List.of(
                RarityFilter.onAverageOnceEvery(averageChunks),
                InSquarePlacement.spread(),
                PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                BiomeFilter.biome()
        );
    }

    /**
     * Paths mirror the configured-feature keys, so each name appears in both registries.
     */
    private static ResourceKey<PlacedFeature> key(String path) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("infernum", path));
    }

    /**
     * Pairs the configured holder with its modifiers, which apply in list order, and registers the
     * result under key.
     */
    private static void register(BootstrapContext<PlacedFeature> context,
                                 ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> configured,
                                 List<PlacementModifier> modifiers) {
        context.register(key, new PlacedFeature(configured, modifiers));
    }
}
