// Stand-in for Minecraft's PathNavigation: remembers where the mob was told to go and at what speed; moveTo always
// succeeds and no path is computed or followed, so it stays "not done" until stop().
// Path types with a non-negative malus (but open air) are valid; a destination is stable above a solid block.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private BlockPos targetPos;
    protected double speedModifier;
    protected NodeEvaluator nodeEvaluator;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.targetPos = BlockPos.containing(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        return this.moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
    }

    public BlockPos getTargetPos() {
        return this.targetPos;
    }

    public boolean isDone() {
        return this.targetPos == null;
    }

    public void stop() {
        this.targetPos = null;
    }

    protected boolean hasValidPathType(PathType pathType) {
        return pathType != PathType.OPEN && this.mob.getPathfindingMalus(pathType) >= 0.0F;
    }

    public boolean isStableDestination(BlockPos pos) {
        return !this.level.getBlockState(pos.below()).getCollisionShape(this.level, pos.below()).isEmpty();
    }
}
