// Stand-in for Minecraft's RangedBowAttackGoal: while a bow-holding mob has a live target within range it fires
// every attackInterval ticks. No strafing, bow drawing or line-of-sight checks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.Items;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadiusSqr;
    private int attackTime = -1;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackInterval, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Only the main hand is checked for a bow in this stub; Minecraft's goal accepts a bow in
     * either hand.
     */
    @Override
    public boolean canUse() {
        LivingEntity target = this.mob.getTarget();
        return target != null && target.isAlive() && this.mob.getMainHandItem().is(Items.BOW);
    }

    @Override
    public void stop() {
        this.attackTime = -1;
        this.mob.getNavigation().stop();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();
        if (target == null) {
            return;
        }
        if (this.mob.distanceToSqr(target) > this.attackRadiusSqr) {
            this.mob.getNavigation().moveTo(target, this.speedModifier);
            return;
        }
        this.mob.getNavigation().stop();
        if (--this.attackTime <= 0) {
            // Power is a fixed 1.0F here; Minecraft scales it with how long the bow was drawn.
            this.mob.performRangedAttack(target, 1.0F);
            this.attackTime = this.attackInterval;
        }
    }
}
