/*
 * Builds the datapack entries for three surface structures in three stages that must run in order,
 * because each stage looks up keys that the stage before registered. First come single-piece
 * jigsaw start pools, then jigsaw structures that use those pools and the infernal wastes biome,
 * and last, structure sets that spread each structure across the world. The temple and workshop
 * share one settings object. The hoarde has its own settings, with no terrain reshaping, and its
 * start is two blocks lower.
 */
package net.cytetor.infernum.worldgen.structure;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.cytetor.infernum.worldgen.ModWorldKeys;

public final class InfernumStructureBootstrap {
    /**
     * Salts seed the random spread so that each set gets its own placement grid. Reusing a salt
     * between sets with similar spacing would line their positions up.
     */
    private static final int INFERNAL_TEMPLE_SALT = 19_19_01_01;
    private static final int INFERNAL_HOARDE_SALT = 19_19_07_05;
    private static final int INFERNAL_WORKSHOP_SALT = 19_19_18_05;

    private InfernumStructureBootstrap() {
    }

    /**
     * Must run before bootstrapStructures, which fetches these three keys with getOrThrow.
     */
    public static void bootstrapTemplatePools(BootstrapContext<StructureTemplatePool> context) {
        HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);
        // Fallback pool for every start pool here. Each pool lists just one element, so the
        // fallback is only reached if a template's jigsaw blocks ask for more.
        Holder<StructureTemplatePool> emptyPool = pools.getOrThrow(Pools.EMPTY);

        // Weight 1 in a one-entry list means this template is always picked. RIGID keeps it flat
        // instead of following the terrain.
        context.register(ModWorldKeys.INFERNAL_TEMPLE_START_POOL, new StructureTemplatePool(
                emptyPool,
                List.of(Pair.of(StructurePoolElement.single("infernum:infernal_temple"), 1)),
                StructureTemplatePool.Projection.RIGID
        ));

        context.register(ModWorldKeys.INFERNAL_HOARDE_START_POOL, new StructureTemplatePool(
                emptyPool,
                List.of(Pair.of(StructurePoolElement.single("infernum:infernal_hoarde"), 1)),
                StructureTemplatePool.Projection.RIGID
        ));
        context.register(ModWorldKeys.INFERNAL_WORKSHOP_START_POOL, new StructureTemplatePool(
                emptyPool,
                List.of(Pair.of(StructurePoolElement.single("infernum:infernal_workshop"), 1)),
                StructureTemplatePool.Projection.RIGID
        ));
    }

    /**
     * Every structure is limited to the infernal wastes biome and spawns with surface structures.
     * It must run before bootstrapStructureSets.
     */
    public static void bootstrapStructures(BootstrapContext<Structure> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);

        var infernalWastesBiome = HolderSet.direct(biomes.getOrThrow(ModWorldKeys.INFERNAL_WASTES));
        var templeStartPool = pools.getOrThrow(ModWorldKeys.INFERNAL_TEMPLE_START_POOL);
        var infernalHoardeStartPool = pools.getOrThrow(ModWorldKeys.INFERNAL_HOARDE_START_POOL);
        var infernalWorkshopStartPool = pools.getOrThrow(ModWorldKeys.INFERNAL_WORKSHOP_START_POOL);

        // BEARD_THIN lets the generator fill and trim terrain around the base. Both the temple and
        // the workshop reuse this instance.
        Structure.StructureSettings settings = new Structure.StructureSettings(
                infernalWastesBiome,
                Map.of(),
                GenerationStep.Decoration.SURFACE_STRUCTURES,
                TerrainAdjustment.BEARD_THIN
        );
        // Because WORLD_SURFACE_WG is given, the constant height of 0 is added to the surface
        // height, so the start sits on the surface. The max jigsaw depth is 1, and the expansion
        // hack is off.
        context.register(ModWorldKeys.INFERNAL_TEMPLE_STRUCTURE, new JigsawStructure(
                settings,
                templeStartPool,
                1,
                ConstantHeight.of(VerticalAnchor.absolute(0)),
                false,
                Heightmap.Types.WORLD_SURFACE_WG
        ));

        // Here TerrainAdjustment.NONE leaves the terrain untouched. The height of -2 added to the
        // surface height sinks the start two blocks into the ground.
        context.register(ModWorldKeys.INFERNAL_HOARDE_STRUCTURE, new JigsawStructure(
                new Structure.StructureSettings(
                        infernalWastesBiome,
                        Map.of(),
                        GenerationStep.Decoration.SURFACE_STRUCTURES,
                        TerrainAdjustment.NONE
                ),
                infernalHoardeStartPool,
                1,
                ConstantHeight.of(VerticalAnchor.absolute(-2)),
                false,
                Heightmap.Types.WORLD_SURFACE_WG
        ));

        context.register(ModWorldKeys.INFERNAL_WORKSHOP_STRUCTURE, new JigsawStructure(
                settings,
                infernalWorkshopStartPool,
                1,
                ConstantHeight.of(VerticalAnchor.absolute(0)),
                false,
                Heightmap.Types.WORLD_SURFACE_WG
        ));
    }

    /**
     * Each set holds one structure. Spacing and separation are in chunks, and spacing must stay
     * above separation.
     */
    public static void bootstrapStructureSets(BootstrapContext<StructureSet> context) {
        HolderGetter<Structure> structures = context.lookup(Registries.STRUCTURE);
        var infernalTemple = structures.getOrThrow(ModWorldKeys.INFERNAL_TEMPLE_STRUCTURE);
        var infernalHoarde = structures.getOrThrow(ModWorldKeys.INFERNAL_HOARDE_STRUCTURE);
        var infernalWorkshop = structures.getOrThrow(ModWorldKeys.INFERNAL_WORKSHOP_STRUCTURE);

        // Temple: one attempt per 40x40-chunk cell, placed at a random offset of 0–23 chunks
        // (40−16). This keeps neighbouring temples at least 16 chunks apart.
        context.register(ModWorldKeys.INFERNAL_TEMPLE_STRUCTURE_SET, new StructureSet(
                List.of(StructureSet.entry(infernalTemple)),
                new RandomSpreadStructurePlacement(40, 16, RandomSpreadType.LINEAR, INFERNAL_TEMPLE_SALT)
        ));
        // Hoarde: cells of 56 chunks with an offset range of 32 (56−24), so hoardes are rarer and
        // farther apart than temples.
        context.register(ModWorldKeys.INFERNAL_HOARDE_STRUCTURE_SET, new StructureSet(
                List.of(StructureSet.entry(infernalHoarde)),
                new RandomSpreadStructurePlacement(56, 24, RandomSpreadType.LINEAR, INFERNAL_HOARDE_SALT)
        ));
        // Workshop: cells of 60 chunks with an offset range of 30 (60−30), the sparsest of the
        // three sets.
        context.register(ModWorldKeys.INFERNAL_WORKSHOP_STRUCTURE_SET, new StructureSet(
                List.of(StructureSet.entry(infernalWorkshop)),
                new RandomSpreadStructurePlacement(60, 30, RandomSpreadType.LINEAR, INFERNAL_WORKSHOP_SALT)
        ));
    }
}
