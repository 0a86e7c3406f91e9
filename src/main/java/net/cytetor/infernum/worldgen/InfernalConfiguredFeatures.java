/*
 * Defines configured features for surface plants, terrain patches, one tree and eight ores, each
 * bound to a resource key under infernum in the configured-feature registry. bootstrap is the
 * entry point: it writes the environment features and then the ores into the BootstrapContext, and
 * every entry passes through the generic register helper. The placed features in
 * InfernalPlacedFeatures look these entries up by the same keys, so a key path changed here must
 * also change there. The keys are the only shared state, and nothing is kept between calls.
 */
package net.cytetor.infernum.worldgen;

import java.util.List;

import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockPileConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.worldgen.tree.FireBeeNestDecorator;

public final class InfernalConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> SCORCHED_SHORT_GRASS =
            key("scorched_short_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEAD_INFERNAL_BUSH =
            key("dead_infernal_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> EMBER_SHRUB =
            key("ember_shrub");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ASH_BLOOM =
            key("ash_bloom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> INFERNAL_BLACKSTONE_FORMATION =
            key("infernal_blackstone_formation");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BURNT_SAND_PATCH =
            key("burnt_sand_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CINDERWOOD_TREE =
            key("cinderwood_tree");

    public static final ResourceKey<ConfiguredFeature<?, ?>> EMBERSTONE_ORE =
            key("emberstone_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_PYROCLAST_ORE =
            key("nether_pyroclast_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> STONE_INFERNIUM_ORE =
            key("stone_infernium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEPSLATE_CINDERSTONE_ORE =
            key("deepslate_cinderstone_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_RUBY_ORE =
            key("nether_ruby_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEPSLATE_NETHER_RUBY_ORE =
            key("deepslate_nether_ruby_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FIRERITE_ORE =
            key("firerite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEPSLATE_FIRERITE_ORE =
            key("deepslate_firerite_ore");

    private InfernalConfiguredFeatures() {
    }

    /**
     * Both steps write into the same context, and each key is registered only once across them.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        registerEnvironmentFeatures(context);
        registerOreFeatures(context);
    }

    private static void registerEnvironmentFeatures(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // Each of these simple-block features places exactly the given block state at the position
        // that placement supplies.
        registerSimpleBlock(context, SCORCHED_SHORT_GRASS,
                ModBlocks.SCORCHED_SHORT_GRASS.get().defaultBlockState());
        registerSimpleBlock(context, DEAD_INFERNAL_BUSH,
                ModBlocks.DEAD_INFERNAL_BUSH.get().defaultBlockState());
        // AGE 3 is the highest sweet-berry-bush age, so shrubs generate fully grown. setValue
        // throws if the ember shrub block lacks this property.
        registerSimpleBlock(context, EMBER_SHRUB,
                ModBlocks.EMBER_SHRUB.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3));
        registerSimpleBlock(context, ASH_BLOOM,
                ModBlocks.ASH_BLOOM.get().defaultBlockState());

        // The provider holds a single state, so every block in a pile is infernal blackstone.
        register(context, INFERNAL_BLACKSTONE_FORMATION, Feature.BLOCK_PILE,
                new BlockPileConfiguration(BlockStateProvider.simple(ModBlocks.INFERNAL_BLACKSTONE.get())));

        // Burnt sand replaces only scorched grass or ashen soil found at the checked position
        // itself (offset zero). The radius is drawn from 2 to 5 inclusive. The last argument is
        // the half-height, so each column spans from one block below the centre to one block above
        // it.
        register(context, BURNT_SAND_PATCH, Feature.DISK,
                new DiskConfiguration(
                        BlockStateProvider.simple(ModBlocks.BURNT_SAND.get()),
                        BlockPredicate.matchesBlocks(Vec3i.ZERO, List.of(
                                ModBlocks.SCORCHED_GRASS.get(),
                                ModBlocks.ASHEN_SOIL.get()
                        )),
                        UniformInt.of(2, 5),
                        1
                ));

        // The straight trunk is 5 blocks plus up to 2 plus up to 1, so 5 to 8 tall. The foliage is
        // a blob of radius 2 and height 3 with no offset. TwoLayersFeatureSize(1, 0, 1) needs no
        // side clearance below layer 1 and a clearance of 1 above it. Vines are disabled, and the
        // only decorator is the fire-bee nest built with 0.08F.
        register(context, CINDERWOOD_TREE, Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(
                        BlockStateProvider.simple(ModBlocks.CINDERWOOD_LOG.get()),
                        new StraightTrunkPlacer(5, 2, 1),
                        BlockStateProvider.simple(ModBlocks.CINDERWOOD_LEAVES.get()),
                        new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                        new TwoLayersFeatureSize(1, 0, 1)
                ).ignoreVines()
                        .decorators(List.of(new FireBeeNestDecorator(0.08F)))
                        .build());
    }

    private static void registerOreFeatures(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // All eight ores share one BlockMatchTest, so each vein replaces infernal stone blocks and
        // nothing else.
        RuleTest infernalStoneTarget = new BlockMatchTest(ModBlocks.INFERNAL_STONE.get());

        // Moving down the list, vein size falls from 8 to 3 while the discard chance rises from
        // 0.10 to 0.32. Later ores therefore form smaller veins and lose more of the blocks that
        // touch air.
        registerOre(context, EMBERSTONE_ORE, infernalStoneTarget,
                LegacyBlocks.EMBERSTONE_ORE.get().defaultBlockState(), 8, 0.10F);
        registerOre(context, NETHER_PYROCLAST_ORE, infernalStoneTarget,
                LegacyBlocks.NETHER_PYROCLAST_ORE.get().defaultBlockState(), 7, 0.12F);
        registerOre(context, STONE_INFERNIUM_ORE, infernalStoneTarget,
                LegacyBlocks.STONE_INFERNIUM_ORE.get().defaultBlockState(), 6, 0.15F);
        registerOre(context, DEEPSLATE_CINDERSTONE_ORE, infernalStoneTarget,
                LegacyBlocks.DEEPSLATE_CINDERSTONE_ORE.get().defaultBlockState(), 5, 0.18F);
        registerOre(context, NETHER_RUBY_ORE, infernalStoneTarget,
                LegacyBlocks.NETHER_RUBY_ORE.get().defaultBlockState(), 5, 0.20F);
        registerOre(context, DEEPSLATE_NETHER_RUBY_ORE, infernalStoneTarget,
                LegacyBlocks.DEEPSLATE_NETHER_RUBY_ORE.get().defaultBlockState(), 4, 0.25F);
        registerOre(context, FIRERITE_ORE, infernalStoneTarget,
                LegacyBlocks.FIRERITE_ORE.get().defaultBlockState(), 4, 0.28F);
        registerOre(context, DEEPSLATE_FIRERITE_ORE, infernalStoneTarget,
                LegacyBlocks.DEEPSLATE_FIRERITE_ORE.get().defaultBlockState(), 3, 0.32F);
    }

    /**
     * Wraps one target and one state into an OreConfiguration. discardChanceOnAirExposure is the
     * probability, from 0 to 1, that an ore block touching air is skipped, so 0.25 drops about one
     * in four exposed blocks.
     */
    private static void registerOre(BootstrapContext<ConfiguredFeature<?, ?>> context,
                                    ResourceKey<ConfiguredFeature<?, ?>> key,
                                    RuleTest target,
                                    BlockState oreState,
                                    int veinSize,
                                    float discardChanceOnAirExposure) {
        OreConfiguration configuration = new OreConfiguration(
                List.of(OreConfiguration.target(target, oreState)),
                veinSize,
                discardChanceOnAirExposure
        );
        register(context, key, Feature.ORE, configuration);
    }

    /**
     * Wraps a fixed state in a simple provider, so the feature always places that same block.
     */
    private static void registerSimpleBlock(BootstrapContext<ConfiguredFeature<?, ?>> context,
                                            ResourceKey<ConfiguredFeature<?, ?>> key,
                                            BlockState state) {
        register(context, key, Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(state)));
    }

    /**
     * Example: key("firerite_ore") gives infernum:firerite_ore in the configured-feature registry.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> key(String path) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("infernum", path));
    }

    /**
     * The FC and F bounds force the configuration type to match the feature, so pairing
     * Feature.ORE with a DiskConfiguration would not compile. The wildcard key type then accepts
     * the finished ConfiguredFeature.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key,
            F feature,
            FC configuration
    ) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
