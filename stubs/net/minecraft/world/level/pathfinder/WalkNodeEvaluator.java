// Stand-in for Minecraft's WalkNodeEvaluator: the walking node evaluator; evaluates no paths, but types a single
// position from the level: lava, water, blocked (not air), open (air over air) or walkable (air over a block).
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;

public class WalkNodeEvaluator extends NodeEvaluator {
    /**
     * Only fluid and air are checked here, while Minecraft also types doors, fences and fire.
     */
    public static PathType getPathTypeStatic(Mob mob, BlockPos pos) {
        Level level = mob.level();
        FluidState fluid = level.getFluidState(pos);
        if (fluid.is(FluidTags.LAVA)) {
            return PathType.LAVA;
        }
        if (fluid.is(FluidTags.WATER)) {
            return PathType.WATER;
        }
        if (!level.getBlockState(pos).isAir()) {
            return PathType.BLOCKED;
        }
        return level.getBlockState(pos.below()).isAir() ? PathType.OPEN : PathType.WALKABLE;
    }
}
