/*
 * A zombie-horse-based mount that is tamed with blaze powder. It rolls its own speed and jump
 * values, steers more weakly in water, plays occasional fire sounds on the server, and shows smoke
 * or flame particles on the client. It can only breed with its own kind. Once tamed, and while
 * nobody rides it, the nested follow goal walks it toward its owner when the owner is more than 10
 * blocks away and stops it within 3 blocks. From 12 blocks or more the goal teleports it beside
 * the owner instead. The goal sets the water pathfinding malus to zero in start and puts the saved
 * value back in stop.
 */
package net.cytetor.infernum.entity.custom.infernal_horse;

import java.util.EnumSet;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.ai.equine.InfernalHorseTaming;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class InfernalHorseEntity extends ZombieHorse {
    /**
     * Scales only the horizontal input while in water: an x input of 1.0 becomes 0.72, and
     * vertical input is left unchanged.
     */
    private static final double WATER_CONTROL_FACTOR = 0.72;
    private static final double FOLLOW_OWNER_SPEED = 1.15;
    /**
     * The goal squares both distances, so it starts beyond 100 squared blocks and stops at 9 or
     * less.
     */
    private static final float FOLLOW_START_DISTANCE = 10.0F;
    private static final float FOLLOW_STOP_DISTANCE = 3.0F;

    public InfernalHorseEntity(EntityType<? extends ZombieHorse> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the zombie horse attribute set and adds these base values. Movement speed and
     * jump strength are rolled again for each horse in randomizeAttributes.
     */
    public static AttributeSupplier.@NonNull Builder createAttributes() {
        return ZombieHorse.createAttributes()
                .add(Attributes.MAX_HEALTH, 45.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.JUMP_STRENGTH, 0.75D)
                .add(Attributes.STEP_HEIGHT, 1.1D)
                .add(Attributes.SAFE_FALL_DISTANCE, 8.0D)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.35D);
    }

    @Override
    protected void addBehaviourGoals() {
        super.addBehaviourGoals();
        // Priority 5 places the follow goal after any lower-numbered goals the parent registers.
        this.goalSelector.addGoal(5, new FollowTamedOwnerGoal(this, FOLLOW_OWNER_SPEED, FOLLOW_START_DISTANCE, FOLLOW_STOP_DISTANCE));
    }

    @Override
    protected void randomizeAttributes(RandomSource random) {
        // Each value adds three uniform draws, which bunches results toward the middle. Speed
        // falls in [0.27, 0.33) and jump in [0.7, 0.8); for example, speed draws of 0.5, 0.5 and
        // 0.5 give 0.30.
        double speed = 0.27D + random.nextDouble() * 0.02D + random.nextDouble() * 0.02D + random.nextDouble() * 0.02D;
        double jump = 0.7D + random.nextDouble() * (1.0D / 30.0D) + random.nextDouble() * (1.0D / 30.0D) + random.nextDouble() * (1.0D / 30.0D);
        // Throws if the attribute is absent, which createAttributes prevents by registering both
        // attributes.
        Objects.requireNonNull(this.getAttribute(Attributes.MOVEMENT_SPEED)).setBaseValue(speed);
        Objects.requireNonNull(this.getAttribute(Attributes.JUMP_STRENGTH)).setBaseValue(jump);
    }

    @Override
    public @NonNull InteractionResult mobInteract(Player player, @NonNull InteractionHand interactionHand) {
        ItemStack stack = player.getItemInHand(interactionHand);
        // Blaze powder is intercepted only while the horse is untamed, and the taming helper's
        // result is returned as it stands. Every other interaction goes to the zombie horse
        // handling.
        if (!this.isTamed() && stack.is(Items.BLAZE_POWDER)) {
            return InfernalHorseTaming.feedAndTryTame(this, player, stack);
        }
        return super.mobInteract(player, interactionHand);
    }

    @Override
    public void travel(@NonNull Vec3 travelVector) {
        if (this.isInWater()) {
            travelVector = new Vec3(travelVector.x * WATER_CONTROL_FACTOR, travelVector.y, travelVector.z * WATER_CONTROL_FACTOR);
        }
        super.travel(travelVector);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The server branch returns early, so particles are only spawned on the client. The sound
        // check passes on one tick in 120 with a 1-in-4 chance, about once every 480 ticks on
        // average, at a pitch between 0.82 and 1.04.
        if (!this.level().isClientSide()) {
            if (this.tickCount % 120 == 0 && this.random.nextInt(4) == 0) {
                this.playSound(this.random.nextBoolean() ? SoundEvents.LAVA_POP : SoundEvents.FIRE_AMBIENT, 0.38F, 0.82F + this.random.nextFloat() * 0.22F);
            }
            return;
        }
        // Water smoke every 7th tick takes precedence. The flame trail needs ground contact and a
        // horizontal speed above 0.1 blocks per tick (0.01 squared), and appears every 3rd tick.
        if (this.isInWater() && this.tickCount % 7 == 0) {
            this.level().addParticle(
                    ParticleTypes.SMOKE,
                    this.getRandomX(0.75D),
                    this.getY() + 0.25D + this.random.nextDouble() * 0.9D,
                    this.getRandomZ(0.75D),
                    0.0D,
                    0.025D,
                    0.0D
            );
        } else if (this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 0.01D && this.tickCount % 3 == 0) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getRandomX(0.8D),
                    this.getY() + 0.08D,
                    this.getRandomZ(0.8D),
                    0.0D,
                    0.012D,
                    0.0D
            );
        }
    }

    @Override
    public boolean removeWhenFarAway(double distanceSquared) {
        return false;
    }

    @Override
    public boolean canAgeUp() {
        return true;
    }

    @Override
    public boolean canFallInLove() {
        // Only a tamed horse that is not already in love can enter love mode.
        return this.isTamed() && !this.isInLove();
    }

    @Override
    public boolean canMate(Animal animal) {
        // Both partners must be distinct infernal horses that can currently parent, which rules
        // out vanilla horses.
        return animal != this && animal instanceof InfernalHorseEntity otherHorse && this.canParent() && otherHorse.canParent();
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A null baby from create is returned as is. Parent attributes are blended only when the
        // partner is an AbstractHorse.
        InfernalHorseEntity baby = ModEntities.INFERNAL_HORSE.get().create(level, EntitySpawnReason.BREEDING);
        if (baby != null && partner instanceof AbstractHorse abstractHorse) {
            this.setOffspringAttributes(abstractHorse, baby);
        }
        return baby;
    }

    private static final class FollowTamedOwnerGoal extends Goal {
        private static final double TELEPORT_DISTANCE_SQUARED = 12.0D * 12.0D;

        private final InfernalHorseEntity horse;
        private final PathNavigation navigation;
        private final double speedModifier;
        private final double startDistanceSquared;
        private final double stopDistanceSquared;
        /**
         * Captured in canUse and cleared in stop, so tick has nothing to do between runs.
         */
        private @Nullable LivingEntity owner;
        /**
         * Counts down in tick and is zeroed in start, so the first tick repaths at once: --0 gives
         * -1, which is not above 0.
         */
        private int timeToRecalculatePath;
        /**
         * Holds the water malus saved in start so that stop can restore it.
         */
        private float oldWaterCost;

        private FollowTamedOwnerGoal(InfernalHorseEntity horse, double speedModifier, float startDistance, float stopDistance) {
            this.horse = horse;
            this.navigation = horse.getNavigation();
            this.speedModifier = speedModifier;
            this.startDistanceSquared = startDistance * startDistance;
            this.stopDistanceSquared = stopDistance * stopDistance;
            // MOVE and LOOK keep other goals that claim the same controls from running at the same
            // time.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity currentOwner = this.horse.getOwner();
            // Ridden, carried or leashed horses do not follow. The distance check makes a 10-block
            // gap the trigger.
            if (!this.horse.isTamed()
                    || currentOwner == null
                    || !currentOwner.isAlive()
                    || currentOwner.isSpectator()
                    || this.horse.isVehicle()
                    || this.horse.isPassenger()
                    || this.horse.isLeashed()
                    || this.horse.distanceToSqr(currentOwner) < this.startDistanceSquared) {
                return false;
            }
            this.owner = currentOwner;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // Ends the goal once the path finishes or fails, or the horse is within 3 blocks.
            // Because a teleport stops navigation, it also ends this run.
            return this.owner != null
                    && this.owner.isAlive()
                    && this.horse.isTamed()
                    && !this.navigation.isDone()
                    && !this.horse.isVehicle()
                    && !this.horse.isPassenger()
                    && !this.horse.isLeashed()
                    && this.horse.distanceToSqr(this.owner) > this.stopDistanceSquared;
        }

        @Override
        public void start() {
            this.timeToRecalculatePath = 0;
            // A zero malus lets the horse path straight through water while it follows.
            this.oldWaterCost = this.horse.getPathfindingMalus(PathType.WATER);
            this.horse.setPathfindingMalus(PathType.WATER, 0.0F);
        }

        @Override
        public void stop() {
            this.owner = null;
            this.navigation.stop();
            this.horse.setPathfindingMalus(PathType.WATER, this.oldWaterCost);
        }

        @Override
        public void tick() {
            LivingEntity currentOwner = this.owner;
            if (currentOwner == null) {
                return;
            }

            // 144 is 12 squared. At this range the horse neither looks at the owner nor walks, and
            // only tries to teleport.
            boolean shouldTeleport = this.horse.distanceToSqr(currentOwner) >= TELEPORT_DISTANCE_SQUARED;
            if (!shouldTeleport) {
                this.horse.getLookControl().setLookAt(currentOwner, 10.0F, this.horse.getMaxHeadXRot());
            }

            if (--this.timeToRecalculatePath > 0) {
                return;
            }

            // Path or teleport attempts are spaced about 10 ticks apart, scaled by
            // adjustedTickDelay.
            this.timeToRecalculatePath = this.adjustedTickDelay(10);
            if (shouldTeleport) {
                this.tryToTeleportNearOwner(currentOwner.blockPosition());
            } else {
                this.navigation.moveTo(currentOwner, this.speedModifier);
            }
        }

        private void tryToTeleportNearOwner(BlockPos ownerPosition) {
            // Makes up to 10 random tries. Offsets inside the 3x3 column around the owner are
            // skipped: (1,-1) is skipped and (2,0) is accepted. If every try fails, nothing moves
            // until the next recalculation.
            for (int attempt = 0; attempt < 10; ++attempt) {
                int xOffset = this.horse.getRandom().nextIntBetweenInclusive(-3, 3);
                int zOffset = this.horse.getRandom().nextIntBetweenInclusive(-3, 3);
                if (Math.abs(xOffset) < 2 && Math.abs(zOffset) < 2) {
                    continue;
                }
                int yOffset = this.horse.getRandom().nextIntBetweenInclusive(-1, 1);
                if (this.maybeTeleportTo(ownerPosition.getX() + xOffset, ownerPosition.getY() + yOffset, ownerPosition.getZ() + zOffset)) {
                    return;
                }
            }
        }

        private boolean maybeTeleportTo(int x, int y, int z) {
            BlockPos destination = new BlockPos(x, y, z);
            // Only a walkable spot is accepted, and spots above leaves are rejected next.
            if (WalkNodeEvaluator.getPathTypeStatic(this.horse, destination) != PathType.WALKABLE) {
                return false;
            }

            if (this.horse.level().getBlockState(destination.below()).getBlock() instanceof LeavesBlock) {
                return false;
            }

            // Shifts the current bounding box by the block difference to check for collisions at
            // the destination.
            BlockPos movement = destination.subtract(this.horse.blockPosition());
            if (!this.horse.level().noCollision(this.horse, this.horse.getBoundingBox().move(movement))) {
                return false;
            }

            // Centres the horse on the block, keeps its rotation, and drops the old path.
            this.horse.snapTo(x + 0.5D, y, z + 0.5D, this.horse.getYRot(), this.horse.getXRot());
            this.navigation.stop();
            return true;
        }
    }
}
