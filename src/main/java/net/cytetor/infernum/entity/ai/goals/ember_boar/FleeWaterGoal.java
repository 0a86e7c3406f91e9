/*
 * Keeps an EmberBoarEntity running while it is wet from water or rain by sending it to a random
 * point 8 to 12 blocks away on a flat heading. It holds the MOVE flag, so other movement goals are
 * blocked while it runs. It picks a new point every 20 ticks or whenever navigation finishes, and
 * stops once the boar is dry.
 */
package net.cytetor.infernum.entity.ai.goals.ember_boar;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.cytetor.infernum.entity.custom.ember_boar.EmberBoarEntity;

public final class FleeWaterGoal extends Goal {
    private final EmberBoarEntity boar;
    private final double speedModifier;
    private int repathCooldown;

    public FleeWaterGoal(EmberBoarEntity boar, double speedModifier) {
        this.boar = boar;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return boar.isWetFromWaterOrRain();
    }

    @Override
    public boolean canContinueToUse() {
        return boar.isWetFromWaterOrRain();
    }

    @Override
    public void start() {
        this.repathCooldown = 0;
        chooseEscapeDirection();
    }

    @Override
    public void tick() {
        // The pre-decrement counts the cooldown down each tick, and either reaching zero or
        // arriving early picks a fresh point.
        if (--repathCooldown <= 0 || boar.getNavigation().isDone()) {
            chooseEscapeDirection();
        }
    }

    @Override
    public void stop() {
        boar.getNavigation().stop();
    }

    private void chooseEscapeDirection() {
        repathCooldown = 20;
        double angle = boar.getRandom().nextDouble() * Math.PI * 2.0D;
        double distance = 8.0D + boar.getRandom().nextDouble() * 4.0D;

        // Example: an angle of pi/2 with a distance of 10 gives a point 10 blocks along +Z with X
        // unchanged, at the boar's current height.
        double targetX = boar.getX() + Math.cos(angle) * distance;
        double targetZ = boar.getZ() + Math.sin(angle) * distance;

        boar.getNavigation().moveTo(targetX, boar.getY(), targetZ, speedModifier);
    }
}
