/*
 * Spawn predicates for the mod's creatures, built in layers. ground defers to the vanilla mob
 * rules, surfaceGround adds a heightmap test, and the rare, boss, legendary and ruler variants add
 * one random roll on top. Separate base rules cover open air and lava. Each chain uses
 * short-circuit &&, so the random source is drawn only after the cheaper position checks pass.
 * Every method matches the SpawnPredicate shape, so each can be passed as a method reference.
 */
package net.cytetor.infernum.entity.spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class InfernalSpawnRules {
    private InfernalSpawnRules() {
    }

    public static <T extends Mob> boolean ground(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // Defers entirely to the vanilla mob rules; every ground-based rule below builds on this.
        return Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    public static <T extends Mob> boolean surfaceGround(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        return ground(type, level, reason, pos, random) && isSurface(level, pos);
    }

    /**
     * Chance that a position below the surface still passes in surfaceOrCaveGround.
     */
    private static final float CAVE_MONSTER_CHANCE = 0.22F;

    public static <T extends Mob> boolean surfaceOrCaveGround(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        if (!ground(type, level, reason, pos, random)) {
            return false;
        }

        // Surface positions always pass, and others pass 22% of the time: a nextFloat of 0.15
        // passes, 0.30 fails.
        return isSurface(level, pos) || random.nextFloat() < CAVE_MONSTER_CHANCE;
    }

    public static <T extends Mob> boolean flying(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // Needs two stacked air blocks and no fluid at the spawn block. No vanilla rules or
        // heightmap are checked, and the type, reason and random arguments are not used.
        return level.getBlockState(pos).isAir()
                && level.getBlockState(pos.above()).isAir()
                && level.getFluidState(pos).isEmpty();
    }

    public static <T extends Mob> boolean lavaVolume(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // Any lava fluid counts, source or flowing, at any depth.
        return level.getFluidState(pos).is(FluidTags.LAVA);
    }

    public static <T extends Mob> boolean lavaSurface(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // Lava at the position with air, not lava, directly above, so only the top layer of a lava
        // pool qualifies.
        return lavaVolume(type, level, reason, pos, random)
                && !level.getFluidState(pos.above()).is(FluidTags.LAVA)
                && level.getBlockState(pos.above()).isAir();
    }

    public static <T extends Mob> boolean rareGround(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // nextInt(18) == 0 lets one in 18 of the otherwise valid surface spots pass.
        return surfaceGround(type, level, reason, pos, random) && random.nextInt(18) == 0;
    }

    public static <T extends Mob> boolean rareFlying(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // One in 32 of the valid air spots.
        return flying(type, level, reason, pos, random) && random.nextInt(32) == 0;
    }

    public static <T extends Mob> boolean rareLavaSurface(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // One in 10 of the valid lava-top spots.
        return lavaSurface(type, level, reason, pos, random) && random.nextInt(10) == 0;
    }

    public static <T extends Mob> boolean bossSurface(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // Same one-in-32 roll as rareFlying, applied to surface ground.
        return surfaceGround(type, level, reason, pos, random) && random.nextInt(32) == 0;
    }

    public static <T extends Mob> boolean legendaryGround(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // About one in 1,200 of the otherwise valid surface spots.
        return surfaceGround(type, level, reason, pos, random) && random.nextInt(1_200) == 0;
    }

    public static <T extends Mob> boolean rulerGround(
            EntityType<T> type,
            ServerLevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            net.minecraft.util.RandomSource random
    ) {
        // Half as likely as legendaryGround: one in 2,400.
        return surfaceGround(type, level, reason, pos, random) && random.nextInt(2_400) == 0;
    }

    private static boolean isSurface(ServerLevelAccessor level, BlockPos pos) {
        // getHeight gives the Y just above the highest motion-blocking, non-leaf block in this
        // column.
        int surfaceY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ());
        // Allows one block below that height. If getHeight returns 70, Y 69 and above count as
        // surface and Y 68 does not, so spots in caves under the terrain fail.
        return pos.getY() >= surfaceY - 1;
    }
}
