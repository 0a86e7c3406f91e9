/*
 * Keeps an InfernalHoardeEntity near others of its kind while it has no target. Each mob takes as
 * leader the nearby living hoarde with the lowest entity id below its own. A mob with no lower-id
 * hoarde in range has no leader and does not follow. While following, it walks toward the leader
 * every tick. It copies the leader's target as soon as the leader has one it can attack, which
 * ends the goal because canContinueToUse rejects a mob that has a target.
 */
package net.cytetor.infernum.entity.ai.goals.infernal_hoarde;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.cytetor.infernum.entity.custom.infernal_horade.InfernalHoardeEntity;

public class FollowGroupGoal extends Goal {

    private final InfernalHoardeEntity mob;
    private final double speedModifier;
    /**
     * Squared limits are compared with distanceToSqr, so no square roots are needed.
     */
    private final double minimumDistanceSquared;
    private final double maximumDistanceSquared;
    /**
     * The unsquared maximum inflates the search box on every side, so box corners reach beyond it,
     * and canContinueToUse then drops a leader past the maximum.
     */
    private final float maximumDistance;
    private InfernalHoardeEntity leader;

    public FollowGroupGoal(InfernalHoardeEntity mob, double speedModifier, float minimumDistance, float maximumDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.maximumDistance = maximumDistance;
        this.minimumDistanceSquared = minimumDistance * minimumDistance;
        this.maximumDistanceSquared = maximumDistance * maximumDistance;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (this.mob.getTarget() != null) {
            return false;
        }

        // Only hoardes with a lower id than this mob qualify, which stops two mobs from following
        // each other.
        List<InfernalHoardeEntity> nearbyHoardes = this.mob.level().getEntitiesOfClass(
                InfernalHoardeEntity.class,
                this.mob.getBoundingBox().inflate(this.maximumDistance),
                candidate -> candidate != this.mob
                        && candidate.isAlive()
                        && candidate.getId() < this.mob.getId()
        );

        // Example: this mob has id 12 and finds ids 5 and 9, so the leader is 5, and both 9 and 12
        // walk toward it.
        this.leader = nearbyHoardes.stream()
                .min(Comparator.comparingInt(Entity::getId))
                .orElse(null);

        // Starting only when farther than the minimum keeps a mob already close to the leader
        // idle.
        return this.leader != null && this.mob.distanceToSqr(this.leader) > this.minimumDistanceSquared;
    }

    @Override
    public boolean canContinueToUse() {
        if (this.mob.getTarget() != null || this.leader == null || !this.leader.isAlive()) {
            return false;
        }

        double distanceSquared = this.mob.distanceToSqr(this.leader);
        // Example: with a minimum of 4 and a maximum of 16, a distance of 3 or of 20 ends the
        // goal, and 10 keeps it running.
        return distanceSquared > this.minimumDistanceSquared && distanceSquared < this.maximumDistanceSquared;
    }

    @Override
    public void tick() {
        if (this.leader == null) {
            return;
        }

        LivingEntity leaderTarget = this.leader.getTarget();
        // The mob adopts the leader's target and stops walking, and the next canContinueToUse
        // check then fails because the mob has a target.
        if (leaderTarget != null && leaderTarget.isAlive() && this.mob.canAttack(leaderTarget)) {
            this.mob.setTarget(leaderTarget);
            this.mob.getNavigation().stop();
            return;
        }

        this.mob.getNavigation().moveTo(this.leader, this.speedModifier);
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
        // Clearing the leader makes the next canUse pick one again from the current surroundings.
        this.leader = null;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }
}
