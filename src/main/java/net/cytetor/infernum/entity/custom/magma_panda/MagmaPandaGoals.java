/*
 * Custom AI goals for MagmaPandaEntity, kept as nested classes in a holder that cannot be
 * instantiated. Each goal reads the panda's state (tamed, smelting, lazy, playful, weak, baby,
 * sitting) through the entity, and most refuse to start while it is smelting. The combat and
 * movement goals wrap the vanilla MeleeAttackGoal, AvoidEntityGoal and PanicGoal with extra
 * conditions. FollowOwner caches the owner it found and re-paths to it periodically. The idle
 * goals (sit, lie on back, roll, sneeze) start at random, with odds scaled by reducedTickDelay,
 * and switch pose flags on the entity.
 */
package net.cytetor.infernum.entity.custom.magma_panda;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;

final class MagmaPandaGoals {
    private MagmaPandaGoals() {
    }

    static final class Attack extends MeleeAttackGoal {
        private final MagmaPandaEntity panda;

        Attack(final MagmaPandaEntity panda, final double speedModifier, final boolean trackTarget) {
            super(panda, speedModifier, trackTarget);
            this.panda = panda;
        }

        @Override
        public boolean canUse() {
            // A smelting panda, or one for which canPerformAction is false, will not start a melee
            // chase.
            return !panda.isSmelting() && panda.canPerformAction() && super.canUse();
        }

        @Override
        public void start() {
            // stopSpecialActions runs before the vanilla start, so any current special action ends
            // before the panda paths toward its target.
            panda.stopSpecialActions();
            super.start();
        }
    }

    static final class Avoid<T extends LivingEntity> extends AvoidEntityGoal<T> {
        private final MagmaPandaEntity panda;

        Avoid(
                final MagmaPandaEntity panda,
                final Class<T> avoidedClass,
                final float maxDistance,
                final double walkSpeed,
                final double sprintSpeed
        ) {
            // EntitySelector.NO_SPECTATORS keeps spectator-mode players out of the set of entities
            // to flee.
            super(
                    panda,
                    avoidedClass,
                    maxDistance,
                    walkSpeed,
                    sprintSpeed,
                    EntitySelector.NO_SPECTATORS
            );

            this.panda = panda;
        }

        @Override
        public boolean canUse() {
            // Only untamed, worried pandas flee; a tamed panda never uses this goal.
            return !panda.isTamed()
                    && panda.isWorried()
                    && panda.canPerformAction()
                    && super.canUse();
        }
    }

    static final class FollowOwner extends Goal {
        private final MagmaPandaEntity panda;
        private final double speedModifier;
        /**
         * Following starts only beyond this distance and continues until within stopDistance; with
         * 10 and 2, the panda begins at more than 10 blocks away and walks until it is within 2.
         */
        private final float startDistance;
        private final float stopDistance;
        /**
         * Cached in canUse and cleared in stop; tick and canContinueToUse read this cached owner,
         * not a fresh lookup.
         */
        private LivingEntity owner;
        private int recalculatePathTicks;

        FollowOwner(final MagmaPandaEntity panda, final double speedModifier, final float startDistance, final float stopDistance) {
            this.panda = panda;
            this.speedModifier = speedModifier;
            this.startDistance = startDistance;
            this.stopDistance = stopDistance;
            // Claims MOVE and LOOK, so goals needing either flag cannot run alongside it.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (!panda.isTamed() || panda.isSmelting() || panda.isLeashed()) {
                return false;
            }

            LivingEntity currentOwner = panda.getOwner();

            // Requires a living owner in the same level, because pathing across levels is
            // impossible.
            if (currentOwner == null || !currentOwner.isAlive() || currentOwner.level() != panda.level()) {
                return false;
            }

            // Compares squared distances to avoid a square root; a startDistance of 10 compares
            // against 100.
            if (panda.distanceToSqr(currentOwner) < startDistance * startDistance) {
                return false;
            }

            owner = currentOwner;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            return owner != null
                    && owner.isAlive()
                    && owner.level() == panda.level()
                    && !panda.isSmelting()
                    && !panda.isLeashed()
                    && panda.distanceToSqr(owner) > stopDistance * stopDistance;
        }

        @Override
        public void start() {
            // Starting at 0 makes the first tick decrement to -1 and path immediately.
            recalculatePathTicks = 0;
            panda.stopSpecialActions();
        }

        @Override
        public void stop() {
            owner = null;
            // Halts navigation so the panda does not keep walking the old path after it arrives or
            // the owner becomes invalid.
            panda.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (owner == null) {
                return;
            }

            panda.getLookControl().setLookAt(owner, 10.0F, 30.0F);

            // Re-paths every 10 ticks so the route follows the moving owner without recomputing on
            // every tick.
            if (--recalculatePathTicks <= 0) {
                recalculatePathTicks = 10;
                panda.getNavigation().moveTo(owner, speedModifier);
            }
        }
    }

    static final class IdleSit extends Goal {
        private final MagmaPandaEntity panda;
        private int remainingTicks;

        IdleSit(final MagmaPandaEntity panda) {
            this.panda = panda;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return !panda.isBaby()
                    && !panda.isInWater()
                    && !panda.isSmelting()
                    && panda.getTarget() == null
                    && panda.canPerformAction()
                    && panda.getRandom().nextInt(reducedTickDelay(panda.isLazy() ? 180 : 520)) == 1;
        }

        @Override
        public boolean canContinueToUse() {
            return remainingTicks > 0
                    && !panda.isInWater()
                    && !panda.isSmelting()
                    && panda.getTarget() == null;
        }

        @Override
        public void start() {
            // Sits for between 80 and 179 ticks.
            remainingTicks = panda.getRandom().nextInt(100) + 80;
            panda.getNavigation().stop();
            panda.sit(true);
        }

        @Override
        public void tick() {
            remainingTicks--;
        }

        @Override
        public void stop() {
            panda.sit(false);
            // Besides standing up, stop also clears eating through eat(false).
            panda.eat(false);
        }
    }

    static final class LieOnBack extends Goal {
        private final MagmaPandaEntity panda;
        /**
         * tickCount after which lying down is allowed again; it starts at 0, so the first attempt
         * is not delayed.
         */
        private int cooldown;

        LieOnBack(final MagmaPandaEntity panda) {
            this.panda = panda;
        }

        @Override
        public boolean canUse() {
            return !panda.isSmelting()
                    && cooldown < panda.tickCount
                    && panda.isLazy()
                    && panda.canPerformAction()
                    && panda.getRandom().nextInt(reducedTickDelay(400)) == 1;
        }

        @Override
        public boolean canContinueToUse() {
            return !panda.isInWater()
                    && !panda.isSmelting()
                    && panda.getRandom().nextInt(reducedTickDelay(2000)) != 1;
        }

        @Override
        public void start() {
            panda.setOnBack(true);
        }

        @Override
        public void stop() {
            panda.setOnBack(false);
            // Blocks another lie-down for 200 ticks after getting up.
            cooldown = panda.tickCount + 200;
        }
    }

    static final class Panic extends PanicGoal {
        private final MagmaPandaEntity panda;

        Panic(final MagmaPandaEntity panda, final double speedModifier) {
            // PanicGoal receives the environmental-causes damage-type tag, which it uses when
            // deciding whether to panic.
            super(panda, speedModifier, DamageTypeTags.PANIC_ENVIRONMENTAL_CAUSES);
            this.panda = panda;
        }

        @Override
        public boolean canUse() {
            return !panda.isSmelting() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            // Sitting ends the panic at once and halts the current path.
            if (panda.isSitting()) {
                panda.getNavigation().stop();
                return false;
            }

            return super.canContinueToUse();
        }
    }

    static final class Roll extends Goal {
        private final MagmaPandaEntity panda;

        Roll(final MagmaPandaEntity panda) {
            this.panda = panda;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            if (panda.isSmelting()) {
                return false;
            }

            if (!panda.isBaby() && !panda.isPlayful()) {
                return false;
            }

            if (!panda.onGround() || !panda.canPerformAction()) {
                return false;
            }

            float angle = panda.getYRot() * Mth.DEG_TO_RAD;

            // Unit facing vector from yaw: at yaw 0, x is 0 and z is 1; at yaw 90, x is -1 and z
            // is about 0.
            float xDirection = -Mth.sin(angle);
            float zDirection = Mth.cos(angle);

            // Each component snaps to a one-block step only when its magnitude exceeds 0.5, so yaw
            // 90 gives xStep -1 and zStep 0; near diagonals both axes step.
            int xStep = Math.abs(xDirection) > 0.5F ? Mth.sign(xDirection) : 0;
            int zStep = Math.abs(zDirection) > 0.5F ? Mth.sign(zDirection) : 0;

            // Don't roll if the block ahead and below is air
            BlockPos landingCheck = panda.blockPosition().offset(xStep, -1, zStep);

            if (panda.level().getBlockState(landingCheck).isAir()) {
                return false;
            }

            // Playful pandas roll on a one-in-60 roll; babies that are not playful use one in 500.
            int chance = panda.isPlayful() ? 60 : 500;

            return panda.getRandom().nextInt(reducedTickDelay(chance)) == 1;
        }

        @Override
        public boolean canContinueToUse() {
            // Returning false makes this a one-shot goal: start triggers roll(true) and the goal
            // ends, leaving the roll itself to the entity.
            return false;
        }

        @Override
        public void start() {
            panda.roll(true);
        }

        @Override
        public boolean isInterruptable() {
            // Other goals cannot preempt this goal while it runs.
            return false;
        }
    }

    static final class Sneeze extends Goal {
        private final MagmaPandaEntity panda;

        Sneeze(final MagmaPandaEntity panda) {
            this.panda = panda;
        }

        @Override
        public boolean canUse() {
            if (panda.isSmelting() || !panda.isBaby() || !panda.canPerformAction()) {
                return false;
            }

            // Weak babies sneeze on a one-in-500 roll, all others on one in 6000.
            int chance = panda.isWeak() ? 500 : 6000;

            return panda.getRandom().nextInt(reducedTickDelay(chance)) == 1;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }

        @Override
        public void start() {
            // Like Roll, this goal ends right after start; sneeze(true) hands the sneeze to the
            // entity.
            panda.sneeze(true);
        }
    }
}
