// Stand-in for Minecraft's MoveToBlockGoal: every 200-400 ticks looks for the nearest valid block within the
// search range (one block up or down), walks to it, and counts as arrived within one block of the spot above it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.Vec3;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected BlockPos blockPos = BlockPos.ZERO;
    private final int searchRange;
    private boolean reachedTarget;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (this.nextStartTick > 0) {
            this.nextStartTick--;
            return false;
        }
        this.nextStartTick = 200 + this.mob.getRandom().nextInt(200);
        return this.findNearestBlock();
    }

    /**
     * Only the target's validity is checked in this stub; Minecraft's goal also gives up once it
     * has spent 1200 ticks trying to reach the block.
     */
    @Override
    public boolean canContinueToUse() {
        return this.isValidTarget(this.mob.level(), this.blockPos);
    }

    @Override
    public void start() {
        this.reachedTarget = false;
        this.mob.getNavigation().moveTo(this.blockPos.getX() + 0.5, this.blockPos.getY() + 1, this.blockPos.getZ() + 0.5, this.speedModifier);
    }

    /**
     * Minecraft re-issues the path every 40 ticks while the mob is not yet there, but here the
     * walk is ordered only once, in start.
     */
    @Override
    public void tick() {
        Vec3 spot = Vec3.atCenterOf(this.blockPos.above());
        this.reachedTarget = this.mob.position().distanceToSqr(spot.x, this.blockPos.getY() + 1, spot.z) <= 1.0;
    }

    protected boolean isReachedTarget() {
        return this.reachedTarget;
    }

    protected boolean findNearestBlock() {
        BlockPos origin = this.mob.blockPosition();
        BlockPos nearest = null;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -this.searchRange; dx <= this.searchRange; dx++) {
                for (int dz = -this.searchRange; dz <= this.searchRange; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    if ((nearest == null || origin.distSqr(pos) < origin.distSqr(nearest)) && this.isValidTarget(this.mob.level(), pos)) {
                        nearest = pos;
                    }
                }
            }
        }
        if (nearest != null) {
            this.blockPos = nearest;
        }
        return nearest != null;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
