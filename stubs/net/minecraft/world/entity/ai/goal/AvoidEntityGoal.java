// Stand-in for Minecraft's AvoidEntityGoal: while an entity of the avoided class that passes the filter is within
// maxDist, the mob walks to the point maxDist straight away from it (no random flee spot or sprint switch).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    protected final Class<T> avoidClass;
    protected final float maxDist;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    private final Predicate<? super LivingEntity> avoidPredicate;
    protected T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this(mob, avoidClass, maxDist, walkSpeedModifier, sprintSpeedModifier, entity -> true);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier,
            Predicate<? super LivingEntity> avoidPredicate) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.avoidPredicate = avoidPredicate;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        this.toAvoid = null;
        // The nearest match in the box is picked with no line-of-sight or combat-targeting checks,
        // which Minecraft applies.
        for (T candidate : this.mob.level().getEntitiesOfClass(this.avoidClass, this.mob.getBoundingBox().inflate(this.maxDist),
                entity -> entity != this.mob && entity.isAlive() && this.avoidPredicate.test(entity))) {
            if (this.toAvoid == null || this.mob.distanceToSqr(candidate) < this.mob.distanceToSqr(this.toAvoid)) {
                this.toAvoid = candidate;
            }
        }
        return this.toAvoid != null && this.mob.distanceToSqr(this.toAvoid) <= this.maxDist * this.maxDist;
    }

    @Override
    public boolean canContinueToUse() {
        // The goal goes on while the avoided entity is alive and near; Minecraft's goal ends once
        // its flee path is done.
        return this.toAvoid != null && this.toAvoid.isAlive() && this.mob.distanceToSqr(this.toAvoid) <= this.maxDist * this.maxDist;
    }

    @Override
    public void start() {
        Vec3 away = this.mob.position().subtract(this.toAvoid.position());
        Vec3 target = this.mob.position().add(away.lengthSqr() < 1.0E-7 ? Vec3.ZERO : away.normalize().scale(this.maxDist));
        this.mob.getNavigation().moveTo(target.x, target.y, target.z, this.walkSpeedModifier);
    }

    @Override
    public void stop() {
        this.toAvoid = null;
        this.mob.getNavigation().stop();
    }
}
