// Stand-in for Minecraft's BreedGoal: an animal in love walks to the nearest mate of the partner class (its own by
// default) within 8 blocks that it can mate with; after 60 ticks together (within 3 blocks) they make a baby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speedModifier;
    private final Class<? extends Animal> partnerClass;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this(animal, speedModifier, animal.getClass());
    }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.partnerClass = partnerClass;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!this.animal.isInLove()) {
            return false;
        }
        this.partner = null;
        for (Animal other : this.animal.level().getEntitiesOfClass(this.partnerClass, this.animal.getBoundingBox().inflate(8.0))) {
            if (this.animal.canMate(other) && other.isInLove()
                    && (this.partner == null || this.animal.distanceToSqr(other) < this.animal.distanceToSqr(this.partner))) {
                this.partner = other;
            }
        }
        return this.partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Unlike Minecraft, a partner that is panicking does not end the goal in this stub.
        return this.partner.isAlive() && this.partner.isInLove() && this.loveTime < 60;
    }

    @Override
    public void stop() {
        this.partner = null;
        this.loveTime = 0;
    }

    @Override
    public void tick() {
        this.animal.getLookControl().setLookAt(this.partner, 10.0F, this.animal.getMaxHeadXRot());
        this.animal.getNavigation().moveTo(this.partner, this.speedModifier);
        this.loveTime++;
        if (this.loveTime >= this.adjustedTickDelay(60) && this.animal.distanceToSqr(this.partner) < 9.0) {
            this.animal.spawnChildFromBreeding((ServerLevel) this.animal.level(), this.partner);
        }
    }
}
