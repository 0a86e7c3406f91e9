// Stand-in for Minecraft's NearestAttackableTargetGoal: every ~10 ticks picks the nearest attackable entity of the
// class within follow range among the level's entities. No line-of-sight check.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;
    private final TargetingConditions.Selector selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, mustSee, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, TargetingConditions.Selector selector) {
        this(mob, targetType, 10, mustSee, false, selector);
    }

    /**
     * mustReach is ignored in this stub; in Minecraft it makes the goal require a reachable path
     * to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            TargetingConditions.Selector selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.selector = selector;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (this.randomInterval > 0 && this.mob.getRandom().nextInt(this.randomInterval) != 0) {
            return false;
        }
        this.findTarget();
        return this.target != null;
    }

    protected void findTarget() {
        double range = this.getFollowDistance();
        // Candidates pass only the mob's canAttack and the selector; Minecraft tests them with
        // combat targeting conditions limited to the follow range.
        this.target = this.mob.level()
                .getEntitiesOfClass(this.targetType, this.mob.getBoundingBox().inflate(range, 4.0, range),
                        entity -> entity != this.mob && this.mob.canAttack(entity)
                                && (this.selector == null || this.selector.test(entity, (ServerLevel) this.mob.level())))
                .stream().min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
        this.targetMob = this.target;
    }
}
