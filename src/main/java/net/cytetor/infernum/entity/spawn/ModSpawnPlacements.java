/*
 * Registers where each mod creature may spawn naturally by handling the NeoForge spawn-placement
 * event. Each creature goes through one of four helpers, which fix the placement type (on ground,
 * unrestricted, or in lava) and the heightmap, paired with a predicate from InfernalSpawnRules
 * that makes the rest of the decision. Every registration uses REPLACE, so it overrides any
 * placement already registered for that type instead of combining with it. The predicate chosen
 * for each creature sets its rarity: surfaceGround for common mobs, rare and boss rules for
 * uncommon ones, and legendaryGround or rulerGround for the strongest.
 */
package net.cytetor.infernum.entity.spawn;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.cytetor.infernum.entity.ModEntities;

/**
 * The annotation lets NeoForge find the static handler below for the infernum mod and subscribe
 * it, with no manual registration.
 */
@EventBusSubscriber(modid = "infernum")
public final class ModSpawnPlacements {
    private ModSpawnPlacements() {
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // Common land animals: placed on the ground and checked with the vanilla mob rules plus
        // the surface test.
        surface(event, ModEntities.EMBER_HOUND.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.INFERNAL_HORSE.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.ASHBONE_HORSE.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.FLAME_HORSE.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.SCORCHED_WOOLIE.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.ASH_CHICKEN.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.EMBER_BOAR.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.CINDER_COW.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.INFERNAL_RABBIT.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.MAGMA_BEAR.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.MAGMA_CAMEL.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.MAGMA_PANDA.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.FIRE_FOX.get(), InfernalSpawnRules::surfaceGround);
        // These four land creatures pass only one in 18 of the otherwise valid surface spots.
        surface(event, ModEntities.VOLCARNIS.get(), InfernalSpawnRules::rareGround);
        surface(event, ModEntities.MAGMA_GOLEM.get(), InfernalSpawnRules::rareGround);
        surface(event, ModEntities.ASH_RAVAGER.get(), InfernalSpawnRules::rareGround);
        surface(event, ModEntities.INFERNAL_KNIGHT.get(), InfernalSpawnRules::rareGround);

        // Flying creatures use the air-only rule, which skips the vanilla mob checks.
        flying(event, ModEntities.PYERLING_WYRN.get(), InfernalSpawnRules::flying);
        flying(event, ModEntities.INFERNAL_PHANTOM.get(), InfernalSpawnRules::flying);
        flying(event, ModEntities.INFERNAL_EYE.get(), InfernalSpawnRules::flying);
        flying(event, ModEntities.FIRE_BEE.get(), InfernalSpawnRules::flying);
        flying(event, ModEntities.INFERNAL_BAT.get(), InfernalSpawnRules::flying);
        // These two pass one in 32 of the valid air spots.
        flying(event, ModEntities.QUEEN_FIRE_BEE.get(), InfernalSpawnRules::rareFlying);
        flying(event, ModEntities.INFERNAL_PHANTOM_KING.get(), InfernalSpawnRules::rareFlying);

        // Hostile land mobs use the same surface rule as the animals, going through
        // checkMobSpawnRules rather than a monster-specific rule.
        surface(event, ModEntities.DEMON.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.INFERNAL_HOARDE.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.INFERNO_ZOMBIE.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.INFERNAL_ZOMBILAGER.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.FLAME_SKELETON.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.LAVA_WITCH.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.MAGMA_CREEPER.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.MAGMA_SPIDER.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.LAVAGER.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.LAVACATOR.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.FLAME_PARCHED.get(), InfernalSpawnRules::surfaceGround);
        surface(event, ModEntities.INFERNAL_HUSK.get(), InfernalSpawnRules::surfaceGround);
        // Passes one in 32 of the valid surface spots.
        surface(event, ModEntities.INFERNAL_VOKER.get(), InfernalSpawnRules::bossSurface);

        // These three can also appear below the surface, through the 22% cave roll.
        ground(event, ModEntities.LAVA_SLIME.get(), InfernalSpawnRules::surfaceOrCaveGround);
        ground(event, ModEntities.INFERNAL_WRAITH.get(), InfernalSpawnRules::surfaceOrCaveGround);
        ground(event, ModEntities.INFERNO_ENDERMAN.get(), InfernalSpawnRules::surfaceOrCaveGround);
        flying(event, ModEntities.INFERNAL_VEX.get(), InfernalSpawnRules::flying);

        // An uncommon ground beast (one in 18) and an uncommon flier (one in 32).
        surface(event, ModEntities.INFERNAL_BEAST.get(), InfernalSpawnRules::rareGround);
        flying(event, ModEntities.OBSIDIAN_GHAST.get(), InfernalSpawnRules::rareFlying);
        // Striders need the top layer of a lava pool; serpents must also pass a one-in-10 roll.
        lava(event, ModEntities.MAGMA_STRIDER.get(), InfernalSpawnRules::lavaSurface);
        lava(event, ModEntities.EMBER_SERPENT.get(), InfernalSpawnRules::rareLavaSurface);

        // The rarest creatures: one in 1,200 for these two and one in 2,400 for the last, after
        // all surface checks.
        surface(event, ModEntities.MALFURYX.get(), InfernalSpawnRules::legendaryGround);
        surface(event, ModEntities.INFERNAL_TYRANT.get(), InfernalSpawnRules::legendaryGround);
        surface(event, ModEntities.INFERNUM.get(), InfernalSpawnRules::rulerGround);

        // Lava swimmers may spawn in any lava block, including deep inside a pool.
        lava(event, ModEntities.LAVA_FISH.get(), InfernalSpawnRules::lavaVolume);
        lava(event, ModEntities.MAGMA_FISH.get(), InfernalSpawnRules::lavaVolume);
        lava(event, ModEntities.FIRE_FISH.get(), InfernalSpawnRules::lavaVolume);
        lava(event, ModEntities.MAGMA_DOLPHIN.get(), InfernalSpawnRules::lavaVolume);
    }

    /**
     * Registers an ON_GROUND placement with the MOTION_BLOCKING_NO_LEAVES heightmap; the predicate
     * then gives the final answer on top of the placement check.
     */
    private static <T extends Mob> void surface(
            RegisterSpawnPlacementsEvent event,
            EntityType<T> type,
            SpawnPlacements.SpawnPredicate<T> predicate
    ) {
        event.register(
                type,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                predicate,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    /**
     * Registers the same ON_GROUND placement and heightmap as surface, so choosing between the two
     * helpers only groups the calls.
     */
    private static <T extends Mob> void ground(
            RegisterSpawnPlacementsEvent event,
            EntityType<T> type,
            SpawnPlacements.SpawnPredicate<T> predicate
    ) {
        event.register(
                type,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                predicate,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    /**
     * NO_RESTRICTIONS places no limit through the placement type, so the air test inside the
     * predicate is what keeps flying creatures out of blocks and fluids.
     */
    private static <T extends Mob> void flying(
            RegisterSpawnPlacementsEvent event,
            EntityType<T> type,
            SpawnPlacements.SpawnPredicate<T> predicate
    ) {
        event.register(
                type,
                SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                predicate,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }

    /**
     * IN_LAVA makes the placement type itself look for lava at the spawn block before the
     * predicate runs.
     */
    private static <T extends Mob> void lava(
            RegisterSpawnPlacementsEvent event,
            EntityType<T> type,
            SpawnPlacements.SpawnPredicate<T> predicate
    ) {
        event.register(
                type,
                SpawnPlacementTypes.IN_LAVA,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                predicate,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
