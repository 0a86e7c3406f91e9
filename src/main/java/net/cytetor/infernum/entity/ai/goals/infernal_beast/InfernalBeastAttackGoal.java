/*
 * Runs a melee attack for InfernalBeastEntity that puts an 11-tick windup between starting the
 * attack animation and dealing damage. When the inherited cooldown allows an attack, it starts the
 * animation and the windup. Later calls count down while keeping the beast looking at the target.
 * The hit lands only on the call that reaches zero, if the target is still in range and in sight
 * on the server.
 */
package net.cytetor.infernum.entity.ai.goals.infernal_beast;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.cytetor.infernum.entity.custom.infernal_beast.InfernalBeastEntity;

public class InfernalBeastAttackGoal extends MeleeAttackGoal {
    private static final int ATTACK_WINDUP_TICKS = 11;

    private final InfernalBeastEntity beast;
    private int windupTicks;

    public InfernalBeastAttackGoal(InfernalBeastEntity beast, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(beast, speedModifier, followingTargetEvenIfNotSeen);
        this.beast = beast;
    }

    @Override
    protected void checkAndPerformAttack(LivingEntity target) {
        // While a windup is running this call returns early, so no new attack can start until it
        // ends, and a target out of range on the last tick is simply missed.
        if (this.windupTicks > 0) {
            this.windupTicks--;
            beast.getLookControl().setLookAt(target.getX(), target.getEyeY(), target.getZ());

            if (this.windupTicks == 0 && beast.isWithinMeleeAttackRange(target) &&
                            beast.hasLineOfSight(target) && beast.level() instanceof ServerLevel level) {
                beast.swing(net.minecraft.world.InteractionHand.MAIN_HAND);
                beast.doHurtTarget(level, target);
            }

            return;
        }

        if (this.canPerformAttack(target)) {
            // The cooldown restarts when the windup begins, not when the hit lands.
            this.resetAttackCooldown();
            this.windupTicks = ATTACK_WINDUP_TICKS;
            beast.triggerAttackAnimation();
        }
    }

    @Override
    public void stop() {
        // Clearing the windup keeps a restarted goal from resuming a half-finished swing.
        this.windupTicks = 0;
        super.stop();
    }
}
