/*
 * Holds one registry builder that pairs each worldgen, trade and jukebox registry with the
 * bootstrap method that fills it. ModDataGenerators passes this builder to the data-gathering
 * event, and the resulting entries are written as datapack JSON. The order follows the references
 * between registries. Placed features come after configured features, biomes after placed
 * features, and structure sets after structures and template pools. The level stem comes last,
 * after the dimension type and noise settings it combines.
 */
package net.cytetor.infernum.datagen;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.cytetor.infernum.datagen.villager.ModInfernalTradeSets;
import net.cytetor.infernum.datagen.villager.ModVillagerTrades;
import net.cytetor.infernum.worldgen.InfernalConfiguredFeatures;
import net.cytetor.infernum.worldgen.InfernalPlacedFeatures;
import net.cytetor.infernum.worldgen.biome.InfernalBiomes;
import net.cytetor.infernum.worldgen.dimension.InfernalDimensionBootstrap;
import net.cytetor.infernum.worldgen.structure.InfernumStructureBootstrap;

public final class ModDatapackProvider {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.JUKEBOX_SONG, ModJukeboxSongs::bootstrap)
            .add(Registries.VILLAGER_TRADE, ModVillagerTrades::bootstrap)
            .add(Registries.TRADE_SET, ModInfernalTradeSets::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, InfernalConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, InfernalPlacedFeatures::bootstrap)
            .add(Registries.BIOME, InfernalBiomes::bootstrap)
            .add(Registries.DIMENSION_TYPE, InfernalDimensionBootstrap::bootstrapDimensionType)
            .add(Registries.NOISE_SETTINGS, InfernalDimensionBootstrap::bootstrapNoiseSettings)
            .add(Registries.TEMPLATE_POOL, InfernumStructureBootstrap::bootstrapTemplatePools)
            .add(Registries.STRUCTURE, InfernumStructureBootstrap::bootstrapStructures)
            .add(Registries.STRUCTURE_SET, InfernumStructureBootstrap::bootstrapStructureSets)
            .add(Registries.LEVEL_STEM, InfernalDimensionBootstrap::bootstrapLevelStem);

    /**
     * Only the static builder is used, so the class has no instances.
     */
    private ModDatapackProvider() {
    }
}
