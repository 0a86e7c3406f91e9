/*
 * Measures how often each mob spawn rule passes at prepared spots in a freshly built overworld,
 * and checks that the infernal biome's spawn list matches the mobs that have spawn eggs. Setup
 * puts stone under GROUND and CAVE, and lava at DEEP_LAVA with a second lava block directly above
 * it at LAVA_TOP. check then compares each type's registered placement type and its pass rates at
 * a fitting and an unfitting spot, with share supplying the rates.
 */
package net.cytetor.infernum.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.item.ModItems;
import net.cytetor.infernum.worldgen.biome.InfernalMobSpawns;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawningTest {
    private static final BlockPos GROUND = new BlockPos(0, 64, 0);
    private static final BlockPos UNDER_GROUND = new BlockPos(0, 62, 0);
    private static final BlockPos CAVE = new BlockPos(0, 41, 0);
    private static final BlockPos AIR = new BlockPos(20, 80, 20);
    private static final BlockPos DEEP_LAVA = new BlockPos(10, 60, 10);
    private static final BlockPos LAVA_TOP = new BlockPos(10, 61, 10);

    @TempDir
    Path save;

    @Test
    void eachKindOfSpawnRuleAcceptsAFittingSpotAsOftenAsItRollsAndRefusesAnother() {
        ServerLevel level = TestGame.server(this.save).overworld();
        level.setBlockAndUpdate(GROUND.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(CAVE.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(DEEP_LAVA, Blocks.LAVA.defaultBlockState());
        level.setBlockAndUpdate(LAVA_TOP, Blocks.LAVA.defaultBlockState());

        check(level, ModEntities.EMBER_HOUND.get(), SpawnPlacementTypes.ON_GROUND, GROUND, 1, CAVE);
        check(level, ModEntities.LAVA_SLIME.get(), SpawnPlacementTypes.ON_GROUND, GROUND, 1, AIR);
        // The lava slime passes at the cave spot about 22% of the time, within two points.
        assertEquals(0.22, share(level, ModEntities.LAVA_SLIME.get(), CAVE), 0.02);
        check(level, ModEntities.INFERNAL_PHANTOM.get(), SpawnPlacementTypes.NO_RESTRICTIONS, AIR, 1, UNDER_GROUND);
        check(level, ModEntities.FIRE_FISH.get(), SpawnPlacementTypes.IN_LAVA, DEEP_LAVA, 1, AIR);
        check(level, ModEntities.MAGMA_STRIDER.get(), SpawnPlacementTypes.IN_LAVA, LAVA_TOP, 1, DEEP_LAVA);
        check(level, ModEntities.VOLCARNIS.get(), SpawnPlacementTypes.ON_GROUND, GROUND, 18, AIR);
        check(level, ModEntities.QUEEN_FIRE_BEE.get(), SpawnPlacementTypes.NO_RESTRICTIONS, AIR, 32, UNDER_GROUND);
        check(level, ModEntities.EMBER_SERPENT.get(), SpawnPlacementTypes.IN_LAVA, LAVA_TOP, 10, DEEP_LAVA);
        check(level, ModEntities.INFERNAL_VOKER.get(), SpawnPlacementTypes.ON_GROUND, GROUND, 32, CAVE);
        check(level, ModEntities.MALFURYX.get(), SpawnPlacementTypes.ON_GROUND, GROUND, 1_200, CAVE);
        check(level, ModEntities.INFERNUM.get(), SpawnPlacementTypes.ON_GROUND, GROUND, 2_400, CAVE);
    }

    private static void check(ServerLevel level, EntityType<?> type, SpawnPlacementType placement, BlockPos fitting,
            int oneIn, BlockPos unfitting) {
        assertSame(placement, SpawnPlacements.getPlacementType(type));
        // The fitting spot must pass at 1/oneIn, give or take half that rate: for oneIn 32 the
        // expected 0.03125 accepts 0.015625 to 0.046875, and for 2,400 about 40 of the 96,000
        // tries should pass, with 20 to 60 accepted.
        assertEquals(1.0 / oneIn, share(level, type, fitting), 0.5 / oneIn);
        assertEquals(0.0, share(level, type, unfitting));
    }

    private static double share(ServerLevel level, EntityType<?> type, BlockPos pos) {
        // Seeding from the position makes every run draw the same sequence, so the measured rates
        // repeat; one random source is shared across all 96,000 natural-spawn checks.
        RandomSource random = RandomSource.create(pos.asLong());
        int passes = 0;
        for (int i = 0; i < 96_000; i++) {
            passes += SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, pos, random) ? 1 : 0;
        }
        return passes / 96_000.0;
    }

    @Test
    void theInfernalBiomeListsEveryMobThatHasASpawnEgg() {
        TestGame.server(this.save);
        MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
        InfernalMobSpawns.addSpawns(spawns);

        // Flattens the spawners of every mob category into the set of types the biome lists.
        Set<EntityType<?>> listed = spawns.build().spawners().values().stream()
                .flatMap(List::stream).map(entry -> entry.value().type()).collect(Collectors.toSet());
        // Items whose default stack carries entity data count as spawn eggs, and that component
        // supplies the entity type.
        Set<EntityType<?>> withEggs = ModItems.ITEMS.getEntries().stream()
                .map(item -> new ItemStack(item.get()).get(DataComponents.ENTITY_DATA))
                .filter(Objects::nonNull).collect(Collectors.toSet());
        // The infernal villager has an egg but, like vanilla villagers, no biome spawn.
        assertEquals(53, withEggs.size());
        withEggs.remove(ModEntities.INFERNAL_VILLAGER.get());
        // Set equality means every egg mob but the villager is listed, and the biome lists nothing
        // without an egg.
        assertEquals(withEggs, listed);
    }
}
