/*
 * Builds the single Infernal Wastes biome during data-generation bootstrap and registers it under
 * its key. bootstrap hands the context to infernalWastes, which looks up the placed features and
 * carvers, fills a spawn builder through InfernalMobSpawns, and attaches ores, ground patches and
 * plants to their decoration steps. It then sets the climate, colors, particles, sounds and music.
 * Every feature is resolved with getOrThrow, so each referenced placed-feature key must already
 * exist in the lookup or the build fails.
 */
package net.cytetor.infernum.worldgen.biome;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.AmbientAdditionsSettings;
import net.minecraft.world.attribute.AmbientMoodSettings;
import net.minecraft.world.attribute.AmbientParticle;
import net.minecraft.world.attribute.AmbientSounds;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.cytetor.infernum.sound.ModSounds;
import net.cytetor.infernum.worldgen.InfernalPlacedFeatures;
import net.cytetor.infernum.worldgen.ModWorldKeys;

public final class InfernalBiomes {
    private InfernalBiomes() {
    }

    /**
     * Only one biome is registered here. A new biome needs its own key in ModWorldKeys and another
     * register call.
     */
    public static void bootstrap(BootstrapContext<Biome> context) {
        context.register(ModWorldKeys.INFERNAL_WASTES, infernalWastes(context));
    }

    /**
     * Adds to the UNDERGROUND_ORES step only. getOrThrow fails at bootstrap time if the key has no
     * entry in the placed-feature lookup.
     */
    private static void addUndergroundOre(
            BiomeGenerationSettings.Builder generation,
            HolderGetter<PlacedFeature> placedFeatures,
            ResourceKey<PlacedFeature> ore) {
        generation.addFeature(
                GenerationStep.Decoration.UNDERGROUND_ORES,
                placedFeatures.getOrThrow(ore));
    }

    private static Biome infernalWastes(BootstrapContext<Biome> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        // The carver lookup is passed only to the generation builder's constructor. No carver is
        // added to this biome.
        HolderGetter<ConfiguredWorldCarver<?>> carvers = context.lookup(Registries.CONFIGURED_CARVER);

        MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
        // The spawn builder is filled here but stays open until spawns.build() is called in the
        // final biome builder chain.
        InfernalMobSpawns.addSpawns(spawns);

        BiomeGenerationSettings.Builder generation = new BiomeGenerationSettings.Builder(placedFeatures, carvers);

        // Within one decoration step, features run in the order they are added, so these eight
        // ores are placed in this sequence. If another biome uses the same features in a different
        // relative order within a step, the game rejects the feature ordering.
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.EMBERSTONE_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.NETHER_PYROCLAST_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.STONE_INFERNIUM_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.DEEPSLATE_CINDERSTONE_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.NETHER_RUBY_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.DEEPSLATE_NETHER_RUBY_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.FIRERITE_ORE);
        addUndergroundOre(generation, placedFeatures, InfernalPlacedFeatures.DEEPSLATE_FIRERITE_ORE);

        // LOCAL_MODIFICATIONS comes before UNDERGROUND_ORES in the decoration step order. The sand
        // patches and blackstone formations are therefore placed before the ores above, even
        // though they are added later in the code.
        generation.addFeature(
                GenerationStep.Decoration.LOCAL_MODIFICATIONS,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.BURNT_SAND_PATCH));
        generation.addFeature(
                GenerationStep.Decoration.LOCAL_MODIFICATIONS,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.INFERNAL_BLACKSTONE_FORMATION));

        // VEGETAL_DECORATION is the latest of the three steps used here, so trees and plants are
        // placed after the patches and ores.
        generation.addFeature(
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.CINDERWOOD_TREE));
        generation.addFeature(
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.SCORCHED_SHORT_GRASS));
        generation.addFeature(
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.DEAD_INFERNAL_BUSH));
        generation.addFeature(
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.EMBER_SHRUB));
        generation.addFeature(
                GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatures.getOrThrow(InfernalPlacedFeatures.ASH_BLOOM));

        // Precipitation is off and downfall is 0. The colors are 0xRRGGBB values: the
        // special-effects builder sets water, grass and foliage, and the environment attributes
        // set water fog, fog and sky. The mood sound uses a 6000-tick delay, an 8-block search
        // extent and a 2.0 offset, and the additions sound has a 0.0111 chance per tick. The music
        // waits 1,200 to 3,600 ticks (60 to 180 seconds), and true lets it replace music already
        // playing.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(false)
                .temperature(2.0F)
                .downfall(0.0F)
                .specialEffects(
                        new BiomeSpecialEffects.Builder()
                                .waterColor(0x4A160E)
                                .grassColorOverride(0xB84412)
                                .foliageColorOverride(0x8F3210)
                                .build())
                .setAttribute(EnvironmentAttributes.WATER_FOG_COLOR, 0x260805)
                .setAttribute(EnvironmentAttributes.FOG_COLOR, 0x6A2114)
                .setAttribute(EnvironmentAttributes.SKY_COLOR, 0xD65B1B)
                .setAttribute(
                        EnvironmentAttributes.AMBIENT_PARTICLES,
                        AmbientParticle.of(ParticleTypes.ASH, 0.0008F))
                .setAttribute(
                        EnvironmentAttributes.AMBIENT_SOUNDS,
                        new AmbientSounds(
                                Optional.of(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_LOOP),
                                Optional.of(new AmbientMoodSettings(
                                        SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD,
                                        6000,
                                        8,
                                        2.0)),
                                List.of(new AmbientAdditionsSettings(
                                        SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS,
                                        0.0111))))
                .setAttribute(
                        EnvironmentAttributes.BACKGROUND_MUSIC,
                        new BackgroundMusic(new Music(
                                ModSounds.INFERNAL_DIMENSION_MUSIC.getDelegate(),
                                1_200,
                                3_600,
                                true)))
                .mobSpawnSettings(spawns.build())
                .generationSettings(generation.build())
                .build();
    }
}
