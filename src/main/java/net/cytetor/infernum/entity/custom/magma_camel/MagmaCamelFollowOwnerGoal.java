/*
 * Goal-based following for a tamed magma camel: the goal starts once the owner is at least
 * startDistance away and runs until the camel is within stopDistance, re-targeting every 10 ticks.
 * It claims the move and look flags while active, so other goals needing those flags wait. Near
 * lava it steers the move control straight at the owner instead of requesting a path.
 */
package net.cytetor.infernum.entity.custom.magma_camel;

import java.util.EnumSet;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;

public class MagmaCamelFollowOwnerGoal extends Goal {
    private final MagmaCamelEntity camel;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private final PathNavigation navigation;
    /**
     * Set by canUse when it returns true and cleared by stop; tick and canContinueToUse depend on
     * it.
     */
    private LivingEntity owner;
    private int pathRecalculationTicks;

    public MagmaCamelFollowOwnerGoal(
            MagmaCamelEntity camel,
            double speedModifier,
            float startDistance,
            float stopDistance
    ) {
        this.camel = camel;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.navigation = camel.getNavigation();
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Rejects when the camel is untamed, ridden, riding or leashed, or when the owner is null,
     * dead, a spectator or closer than startDistance; with startDistance 7, an owner 7 or more
     * blocks away (squared 49 or more) starts the goal.
     */
    public boolean canUse() {
        if (!this.camel.isTamed()
                || this.camel.isVehicle()
                || this.camel.isPassenger()
                || this.camel.isLeashed()) {
            return false;
        }

        LivingEntity possibleOwner = this.camel.getOwner();

        if (possibleOwner == null || !possibleOwner.isAlive()) {
            return false;
        }

        if (possibleOwner instanceof Player player && player.isSpectator()) {
            return false;
        }

        if (this.camel.distanceToSqr(possibleOwner) < this.startDistance * this.startDistance) {
            return false;
        }

        this.owner = possibleOwner;
        return true;
    }

    /**
     * Keeps running while the owner is strictly farther than stopDistance; reaching it, or the
     * camel being ridden, riding or leashed, ends the goal.
     */
    public boolean canContinueToUse() {
        if (this.owner == null
                || !this.owner.isAlive()
                || this.camel.isVehicle()
                || this.camel.isPassenger()
                || this.camel.isLeashed()) {
            return false;
        }

        return this.camel.distanceToSqr(this.owner) > this.stopDistance * this.stopDistance;
    }

    /**
     * Resetting the counter to 0 makes the first tick re-target at once; a sitting camel stands
     * unless it is already mid-pose change.
     */
    public void start() {
        this.pathRecalculationTicks = 0;

        if (this.camel.isCamelSitting() && !this.camel.isInPoseTransition()) {
            this.camel.standUp();
        }
    }

    public void stop() {
        this.owner = null;
        this.navigation.stop();
    }

    /**
     * Looks at the owner every tick but re-targets only every 10 ticks.
     */
    public void tick() {
        if (this.owner == null) {
            return;
        }

        this.camel.getLookControl().setLookAt(this.owner, 10.0F, 30.0F);

        if (--this.pathRecalculationTicks > 0) {
            return;
        }

        this.pathRecalculationTicks = 10;

        // Checks the block beneath the owner, so an owner standing on a lava surface counts even
        // when not in lava.
        boolean ownerStandingOverLava = this.camel.level()
                .getFluidState(this.owner.blockPosition().below())
                .is(FluidTags.LAVA);

        boolean lavaTravel = this.camel.isInLava()
                || this.owner.isInLava()
                || ownerStandingOverLava;

        // Ground pathing cannot route across lava, so steer the move control directly there.
        if (lavaTravel) {
            this.camel.getMoveControl().setWantedPosition(
                    this.owner.getX(),
                    this.owner.getY(),
                    this.owner.getZ(),
                    this.speedModifier
            );
        } else {
            this.navigation.moveTo(this.owner, this.speedModifier);
        }
    }
}
