// Stand-in for Minecraft's FollowParentGoal: a baby walks to the nearest adult of its own class within 8 blocks
// while farther than 3 blocks from it, repathing every 10 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal parent;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        if (!this.animal.isBaby()) {
            return false;
        }
        this.parent = null;
        for (Animal adult : this.animal.level().getEntitiesOfClass(this.animal.getClass(), this.animal.getBoundingBox().inflate(8.0, 4.0, 8.0),
                candidate -> !candidate.isBaby() && candidate.isAlive())) {
            if (this.parent == null || this.animal.distanceToSqr(adult) < this.animal.distanceToSqr(this.parent)) {
                this.parent = adult;
            }
        }
        return this.parent != null && this.animal.distanceToSqr(this.parent) >= 9.0;
    }

    @Override
    public boolean canContinueToUse() {
        return this.animal.isBaby() && this.parent.isAlive() && this.animal.distanceToSqr(this.parent) >= 9.0
                && this.animal.distanceToSqr(this.parent) <= 256.0;
    }

    @Override
    public void start() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void stop() {
        this.parent = null;
        this.animal.getNavigation().stop();
    }

    @Override
    public void tick() {
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.adjustedTickDelay(10);
            this.animal.getNavigation().moveTo(this.parent, this.speedModifier);
        }
    }
}
