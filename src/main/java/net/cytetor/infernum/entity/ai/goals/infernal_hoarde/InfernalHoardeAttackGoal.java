/*
 * Runs a melee attack for InfernalHoardeEntity that puts an 11-tick windup between starting the
 * attack animation and dealing damage. Every call first checks that the target is alive,
 * attackable, in melee range and in sight. If any check fails, the windup is cancelled, so damage
 * lands only when the target stays valid through the whole windup. A new windup starts only after
 * the inherited attack cooldown runs out.
 */
package net.cytetor.infernum.entity.ai.goals.infernal_hoarde;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.cytetor.infernum.entity.custom.infernal_horade.InfernalHoardeEntity;

public class InfernalHoardeAttackGoal extends MeleeAttackGoal {
    private static final int ATTACK_WINDUP_TICKS = 11;

    private final InfernalHoardeEntity entity;
    private int windupTicks;

    public InfernalHoardeAttackGoal(InfernalHoardeEntity entity, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(entity, speedModifier, followingTargetEvenIfNotSeen);
        this.entity = entity;
    }

    @Override
    protected void checkAndPerformAttack(LivingEntity target) {
        boolean validTarget = target.isAlive() && this.entity.canAttack(target);
        boolean withinAttackRange = this.entity.isWithinMeleeAttackRange(target);
        boolean hasLineOfSight = this.entity.getSensing().hasLineOfSight(target);

        if (!validTarget || !withinAttackRange || !hasLineOfSight) {
            // The cooldown was already reset when the windup began, so a cancelled attack still
            // waits out the full cooldown before another can start.
            this.windupTicks = 0;
            return;
        }

        if (this.windupTicks > 0) {
            this.windupTicks--;

            // Example: a windup set to 11 counts down to 0 on the eleventh call after it started,
            // and the hit happens on that call.
            if (this.windupTicks == 0 && this.entity.level() instanceof ServerLevel level) {
                this.entity.getLookControl().setLookAt(target.getX(), target.getEyeY(), target.getZ());
                this.entity.swing(InteractionHand.MAIN_HAND);
                this.entity.doHurtTarget(level, target);
            }

            return;
        }

        // Range and sight were already checked above, so only the cooldown is tested here.
        if (!this.isTimeToAttack()) {
            return;
        }

        this.resetAttackCooldown();
        this.windupTicks = ATTACK_WINDUP_TICKS;
        this.entity.triggerAttackAnimation();
    }

    @Override
    public void stop() {
        this.windupTicks = 0;
        super.stop();
    }
}
