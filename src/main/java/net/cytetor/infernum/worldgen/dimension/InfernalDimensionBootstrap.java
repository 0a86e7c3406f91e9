package net.cytetor.infernum.worldgen.dimension;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.worldgen.ModWorldKeys;
import net.cytetor.infernum.worldgen.surface.InfernalSurfaceRules;

/**
 * Holds the datagen bootstrap steps of the Infernal dimension. The level stem looks up the
 * dimension type, the noise settings and the biome, so those must be registered first.
 */
public final class InfernalDimensionBootstrap {
    /**
     * The world runs from Y 0 to 255: the bedrock floor fills the bottom five rows and the deepest
     * ores start at Y 5, right above it.
     */
    private static final int MIN_Y = 0;
    /**
     * MIN_Y and HEIGHT feed both the dimension type and the noise settings, so one change here
     * keeps the two in step.
     */
    private static final int HEIGHT = 256;
    /**
     * In the noise settings, open space below Y 32 is filled with the default fluid, which is lava
     * here.
     */
    private static final int SEA_LEVEL = 32;

    private InfernalDimensionBootstrap() {
    }

    /**
     * An open sky, since the biome sets a sky colour and the portal forcer builds on the surface,
     * and a coordinate scale of 1, as the portal looks for its exit at the same X and Z.
     */
    public static void bootstrapDimensionType(BootstrapContext<DimensionType> context) {
        // HEIGHT is passed twice. Both uses have to stay equal to the height given to
        // NoiseSettings.create below.
        context.register(ModWorldKeys.INFERNAL_DIMENSION_TYPE, new DimensionType(
                true,
                false,
                1.0D,
                MIN_Y,
                HEIGHT,
                HEIGHT
        ));
    }

    /**
     * Infernal stone is the default block, the one the ores replace, and lava the default fluid;
     * InfernalSurfaceRules dresses the top of the terrain.
     */
    public static void bootstrapNoiseSettings(BootstrapContext<NoiseGeneratorSettings> context) {
        // The noise uses the same MIN_Y and HEIGHT as the dimension type, so terrain is built over
        // the whole 256-row column.
        context.register(ModWorldKeys.INFERNAL_NOISE_SETTINGS, new NoiseGeneratorSettings(
                NoiseSettings.create(MIN_Y, HEIGHT, 1, 2),
                ModBlocks.INFERNAL_STONE.get().defaultBlockState(),
                Blocks.LAVA.defaultBlockState(),
                InfernalSurfaceRules.makeRules(),
                SEA_LEVEL
        ));
    }

    /**
     * The whole dimension is the Infernal Wastes biome. The getOrThrow calls fail if the dimension
     * type, the noise settings or the biome were not registered first.
     */
    public static void bootstrapLevelStem(BootstrapContext<LevelStem> context) {
        // These lookups only resolve entries that earlier bootstrap steps registered under the
        // same keys.
        HolderGetter<DimensionType> dimensionTypes = context.lookup(Registries.DIMENSION_TYPE);
        HolderGetter<NoiseGeneratorSettings> noiseSettings = context.lookup(Registries.NOISE_SETTINGS);
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        context.register(ModWorldKeys.INFERNAL_LEVEL_STEM, new LevelStem(
                dimensionTypes.getOrThrow(ModWorldKeys.INFERNAL_DIMENSION_TYPE),
                new NoiseBasedChunkGenerator(
                        new FixedBiomeSource(biomes.getOrThrow(ModWorldKeys.INFERNAL_WASTES)),
                        noiseSettings.getOrThrow(ModWorldKeys.INFERNAL_NOISE_SETTINGS)
                )
        ));
    }
}
