/*
 * Fills a biome's spawn settings with the Infernal mob table. addSpawns sets the chance of
 * creature groups in new chunks, then adds one entry per entity through add, which wraps the type
 * and group sizes into a SpawnerData filed under a category with a weight. Weights compare only
 * within a category: the game picks among one category's entries in proportion to weight. Adding
 * or raising an entry therefore lowers the share of every other entry in that category. Each
 * ModEntities holder is read with get() when addSpawns runs, so the entity types must be
 * registered by then.
 */
package net.cytetor.infernum.worldgen.biome;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.cytetor.infernum.entity.ModEntities;

public final class InfernalMobSpawns {
    private InfernalMobSpawns() {
    }

    /**
     * The caller owns the builder and builds it. Entries are appended, so calling this twice on
     * one builder lists every entry twice.
     */
    public static void addSpawns(MobSpawnSettings.Builder spawns) {
        // During chunk generation, 0.16 is the chance used to place initial creature groups.
        // Higher values put more animals in fresh chunks.
        spawns.creatureGenerationProbability(0.16F);

        // Creature-category Infernal species.
        add(spawns, MobCategory.CREATURE, ModEntities.ASH_CHICKEN.get(), 18, 2, 5);
        // Together with the ash chicken line above, the CREATURE weights in this block sum to 171.
        // Ash chickens at 18 get about 10.5% of creature picks, and a weight-1 entry such as
        // MAGMA_GOLEM gets about 0.6%. The last two numbers are the minimum and maximum group
        // size.
        add(spawns, MobCategory.CREATURE, ModEntities.INFERNAL_RABBIT.get(), 16, 2, 4);
        add(spawns, MobCategory.CREATURE, ModEntities.EMBER_BOAR.get(), 15, 2, 4);
        add(spawns, MobCategory.CREATURE, ModEntities.CINDER_COW.get(), 14, 2, 4);
        add(spawns, MobCategory.CREATURE,ModEntities.SCORCHED_WOOLIE.get(), 14, 2, 4);
        add(spawns, MobCategory.CREATURE, ModEntities.FIRE_FOX.get(), 10, 1, 2);
        add(spawns, MobCategory.CREATURE, ModEntities.EMBER_HOUND.get(), 9, 1, 3);
        add(spawns, MobCategory.CREATURE, ModEntities.INFERNAL_HORSE.get(), 7, 1, 3);
        add(spawns, MobCategory.CREATURE, ModEntities.ASHBONE_HORSE.get(), 6, 1, 2);
        add(spawns, MobCategory.CREATURE, ModEntities.FLAME_HORSE.get(), 6, 1, 2);
        add(spawns, MobCategory.CREATURE, ModEntities.MAGMA_CAMEL.get(), 6, 1, 3);
        add(spawns, MobCategory.CREATURE, ModEntities.MAGMA_PANDA.get(), 5, 1, 2);
        add(spawns, MobCategory.CREATURE, ModEntities.MAGMA_BEAR.get(), 4, 1, 2);
        // From VOLCARNIS through INFERNAL_KNIGHT, the minimum and maximum group size are both 1.
        // These mobs appear singly, and with weights of 1 or 2 they appear rarely.
        add(spawns, MobCategory.CREATURE, ModEntities.VOLCARNIS.get(), 2, 1, 1);
        add(spawns, MobCategory.CREATURE, ModEntities.MAGMA_GOLEM.get(), 1, 1, 1);
        add(spawns, MobCategory.CREATURE, ModEntities.ASH_RAVAGER.get(), 2, 1, 1);
        add(spawns, MobCategory.CREATURE, ModEntities.INFERNAL_KNIGHT.get(), 2, 1, 1);
        add(spawns, MobCategory.CREATURE, ModEntities.FIRE_BEE.get(), 16, 2, 5);
        add(spawns, MobCategory.CREATURE, ModEntities.INFERNAL_PHANTOM.get(), 7, 1, 3);
        add(spawns, MobCategory.CREATURE, ModEntities.PYERLING_WYRN.get(), 5, 1, 2);
        add(spawns, MobCategory.CREATURE, ModEntities.INFERNAL_EYE.get(), 4, 1, 2);
        add(spawns, MobCategory.CREATURE, ModEntities.QUEEN_FIRE_BEE.get(), 1, 1, 1);
        add(spawns, MobCategory.CREATURE, ModEntities.INFERNAL_PHANTOM_KING.get(), 1, 1, 1);

        // INFERNAL_BAT is the only AMBIENT entry, so it takes every ambient pick, in groups of 3
        // to 7.
        add(spawns, MobCategory.AMBIENT, ModEntities.INFERNAL_BAT.get(), 20, 3, 7);

        // Hostile/monster Infernal species.
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNO_ZOMBIE.get(), 16, 2, 4);
        // Together with INFERNO_ZOMBIE above, the MONSTER weights sum to 168. INFERNO_ZOMBIE at 16
        // gets about 9.5% of monster picks, and each weight-1 entry such as INFERNUM gets about
        // 0.6%.
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_HOARDE.get(), 15, 2, 4);
        add(spawns, MobCategory.MONSTER, ModEntities.FLAME_SKELETON.get(), 14, 1, 3);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_HUSK.get(), 12, 1, 3);
        add(spawns, MobCategory.MONSTER, ModEntities.FLAME_PARCHED.get(), 12, 1, 3);
        add(spawns, MobCategory.MONSTER, ModEntities.MAGMA_SPIDER.get(), 10, 1, 3);
        add(spawns, MobCategory.MONSTER, ModEntities.MAGMA_CREEPER.get(), 9, 1, 2);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_ZOMBILAGER.get(), 8, 1, 2);
        add(spawns, MobCategory.MONSTER, ModEntities.DEMON.get(), 7, 1, 2);
        add(spawns, MobCategory.MONSTER, ModEntities.LAVA_WITCH.get(), 5, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.LAVAGER.get(), 3, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.LAVACATOR.get(), 4, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_VOKER.get(), 1, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.LAVA_SLIME.get(), 9, 1, 3);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_WRAITH.get(), 6, 1, 2);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNO_ENDERMAN.get(), 5, 1, 2);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_VEX.get(), 4, 1, 2);
        // MAGMA_STRIDER is filed under MONSTER, so it competes with the hostile mobs for picks,
        // not with the creatures.
        add(spawns, MobCategory.MONSTER, ModEntities.MAGMA_STRIDER.get(), 14, 2, 4);
        add(spawns, MobCategory.MONSTER, ModEntities.OBSIDIAN_GHAST.get(), 4, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.EMBER_SERPENT.get(), 5, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_BEAST.get(), 2, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.MALFURYX.get(), 1, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNAL_TYRANT.get(), 1, 1, 1);
        add(spawns, MobCategory.MONSTER, ModEntities.INFERNUM.get(), 1, 1, 1);

        // The three WATER_AMBIENT weights sum to 84, which gives LAVA_FISH about 35.7%.
        // MAGMA_DOLPHIN is the only WATER_CREATURE entry, so it takes every pick in that category.
        add(spawns, MobCategory.WATER_AMBIENT, ModEntities.LAVA_FISH.get(), 30, 3, 7);
        add(spawns, MobCategory.WATER_AMBIENT, ModEntities.MAGMA_FISH.get(), 28, 3, 7);
        add(spawns, MobCategory.WATER_AMBIENT, ModEntities.FIRE_FISH.get(), 26, 2, 6);
        add(spawns, MobCategory.WATER_CREATURE, ModEntities.MAGMA_DOLPHIN.get(), 12, 1, 3);
    }

    /**
     * The argument order is category, weight, then minimum and maximum group size, matching how
     * the table above reads. The weight goes to addSpawn separately from the SpawnerData, which
     * holds only the type and the group sizes.
     */
    private static void add(
            MobSpawnSettings.Builder spawns,
            MobCategory category,
            EntityType<?> type,
            int weight,
            int minimumGroupSize,
            int maximumGroupSize) {
        spawns.addSpawn(category, weight, new MobSpawnSettings.SpawnerData(type, minimumGroupSize, maximumGroupSize));
    }
}
