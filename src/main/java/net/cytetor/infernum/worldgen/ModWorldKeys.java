/*
 * Defines the fixed registry keys that the worldgen code uses to name the mod's biome, its
 * dimension pieces and three jigsaw structures, all under the "infernum" namespace. Creating a key
 * registers nothing. Each key only names an entry that bootstrap code or data files must supply in
 * the same registry under the same path, and a lookup by a key with no matching entry fails.
 */
package net.cytetor.infernum.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public final class ModWorldKeys {
    public static final ResourceKey<Biome> INFERNAL_WASTES =
            ResourceKey.create(Registries.BIOME, id("infernal_wastes"));

    public static final ResourceKey<DimensionType> INFERNAL_DIMENSION_TYPE =
            ResourceKey.create(Registries.DIMENSION_TYPE, id("infernal"));

    public static final ResourceKey<NoiseGeneratorSettings> INFERNAL_NOISE_SETTINGS =
            ResourceKey.create(Registries.NOISE_SETTINGS, id("infernal"));

    /**
     * The level stem and the level share the "infernal" path with the dimension type and the noise
     * settings. They sit in different registries, so they do not collide, and the game pairs a
     * dimension with its stem by this identifier, so the two paths must stay equal.
     */
    public static final ResourceKey<LevelStem> INFERNAL_LEVEL_STEM =
            ResourceKey.create(Registries.LEVEL_STEM, id("infernal"));

    public static final ResourceKey<Level> INFERNAL_LEVEL =
            ResourceKey.create(Registries.DIMENSION, id("infernal"));

    /**
     * Each structure has three keys: its start template pool, the structure itself and the
     * structure set that places it. The pool path puts a "start_pool" segment below a folder named
     * after the structure, while the structure and the structure set reuse the bare name.
     */
    public static final ResourceKey<StructureTemplatePool> INFERNAL_TEMPLE_START_POOL =
            createTemplatePoolKey("infernal_temple/start_pool");

    public static final ResourceKey<Structure> INFERNAL_TEMPLE_STRUCTURE =
            createStructureKey("infernal_temple");

    public static final ResourceKey<StructureSet> INFERNAL_TEMPLE_STRUCTURE_SET =
            createStructureSetKey("infernal_temple");

    public static final ResourceKey<StructureTemplatePool> INFERNAL_HOARDE_START_POOL =
            createTemplatePoolKey("infernal_hoarde/start_pool");

    public static final ResourceKey<Structure> INFERNAL_HOARDE_STRUCTURE =
            createStructureKey("infernal_hoarde");

    public static final ResourceKey<StructureSet> INFERNAL_HOARDE_STRUCTURE_SET =
            createStructureSetKey("infernal_hoarde");

    public static final ResourceKey<StructureTemplatePool> INFERNAL_WORKSHOP_START_POOL =
            createTemplatePoolKey("infernal_workshop/start_pool");

    public static final ResourceKey<Structure> INFERNAL_WORKSHOP_STRUCTURE =
            createStructureKey("infernal_workshop");

    public static final ResourceKey<StructureSet> INFERNAL_WORKSHOP_STRUCTURE_SET =
            createStructureSetKey("infernal_workshop");

    private ModWorldKeys() {
    }

    /**
     * The "infernum" namespace is written out in each of the four helpers, so a namespace change
     * must be made in all of them.
     */
    private static ResourceKey<StructureTemplatePool> createTemplatePoolKey(String path) {
        return ResourceKey.create(Registries.TEMPLATE_POOL, Identifier.fromNamespaceAndPath("infernum", path));
    }

    private static ResourceKey<Structure> createStructureKey(String path) {
        return ResourceKey.create(Registries.STRUCTURE, Identifier.fromNamespaceAndPath("infernum", path));
    }

    private static ResourceKey<StructureSet> createStructureSetKey(String path) {
        return ResourceKey.create(Registries.STRUCTURE_SET, Identifier.fromNamespaceAndPath("infernum", path));
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("infernum", path);
    }
}
