// Stand-in for Minecraft's HurtByTargetGoal: targets the last mob that hurt this one (once per hurt); with
// setAlertOthers, also sets that target on idle mobs of its own class in follow range, save the ignored classes.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = this.mob.getLastHurtByMob();
        if (attacker == null || this.mob.getLastHurtByMobTimestamp() == this.timestamp) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isInstance(attacker)) {
                return false;
            }
        }
        // Only the mob's own canAttack is asked here; Minecraft tests the attacker with targeting
        // conditions that skip line of sight.
        return this.mob.canAttack(attacker);
    }

    @Override
    public void start() {
        this.targetMob = this.mob.getLastHurtByMob();
        this.mob.setTarget(this.targetMob);
        this.timestamp = this.mob.getLastHurtByMobTimestamp();
        if (this.alertSameType) {
            this.alertOthers();
        }
    }

    public HurtByTargetGoal setAlertOthers(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    protected void alertOthers() {
        double range = this.getFollowDistance();
        LivingEntity attacker = this.mob.getLastHurtByMob();
        for (Mob other : this.mob.level().getEntitiesOfClass(this.mob.getClass(), this.mob.getBoundingBox().inflate(range, 10.0, range))) {
            // Unlike Minecraft, a tamed mob alerts same-class mobs here even when they have
            // another owner.
            if (other != this.mob && other.getTarget() == null && !other.isAlliedTo(attacker)
                    && Arrays.stream(this.toIgnoreAlert).noneMatch(ignored -> other.getClass() == ignored)) {
                other.setTarget(attacker);
            }
        }
    }
}
