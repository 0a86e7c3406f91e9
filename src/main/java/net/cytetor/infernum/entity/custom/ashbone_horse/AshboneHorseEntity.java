/*
 * Defines a skeleton-horse mount with its own stats, tamed by feeding bone meal through
 * InfernalHorseTaming. It never despawns for distance and only breeds with its own kind once
 * tamed. Its horizontal input is damped in water, and the client draws ash and flame particles. An
 * added goal walks the tamed horse toward its owner once the owner is 10 or more blocks away.
 * Within that goal the horse teleports instead of walking at 12 or more blocks, and the goal ends
 * within 3 blocks. Owner, path timer and saved water cost live in the goal from start to stop.
 */
package net.cytetor.infernum.entity.custom.ashbone_horse;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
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

import org.jspecify.annotations.Nullable;

public class AshboneHorseEntity extends SkeletonHorse {

    /**
     * Horizontal input is scaled to 80% while in water. Vertical motion is untouched.
     */
    private static final double WATER_CONTROL_FACTOR = 0.80D;
    private static final double FOLLOW_OWNER_SPEED = 1.15D;
    /**
     * Start and stop distances are in blocks. The goal squares them so it can compare against
     * squared distances.
     */
    private static final float FOLLOW_START_DISTANCE = 10.0F;
    private static final float FOLLOW_STOP_DISTANCE = 3.0F;

    public AshboneHorseEntity(EntityType<? extends SkeletonHorse> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The speed and jump values here are base values. randomizeAttributes overwrites both whenever
     * it runs.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return SkeletonHorse.createAttributes()
                .add(Attributes.MAX_HEALTH, 35.0)
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.JUMP_STRENGTH, 0.70)
                .add(Attributes.ATTACK_DAMAGE, 3.5)
                .add(Attributes.STEP_HEIGHT, 1.05)
                .add(Attributes.SAFE_FALL_DISTANCE, 7.0)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.40);
    }

    @Override
    protected void addBehaviourGoals() {
        super.addBehaviourGoals();

        // FloatGoal gets the highest priority so the horse keeps swimming up. Bone meal tempts it
        // at 1.25 speed, the same item that tames it, and following the owner ranks below being
        // tempted.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(3, new TemptGoal(this, 1.25, stack -> stack.is(Items.BONE_MEAL), false));
        this.goalSelector.addGoal(
                5,
                new FollowTamedOwnerGoal(this, FOLLOW_OWNER_SPEED, FOLLOW_START_DISTANCE, FOLLOW_STOP_DISTANCE)
        );
    }

    @Override
    protected void randomizeAttributes(RandomSource random) {
        // Three rolls in [0,0.02) put speed in [0.29, 0.35), centred on 0.32. Summing the rolls
        // clusters results near the middle.
        double speed = 0.29d
                + random.nextDouble() * 0.02d
                + random.nextDouble() * 0.02d
                + random.nextDouble() * 0.02d;

        // Each roll is below 0.2/6 ≈ 0.0333, so jump falls in [0.65, 0.75), centred on 0.70.
        double jump = 0.65d
                + random.nextDouble() * (0.2d / 6.0d)
                + random.nextDouble() * (0.2d / 6.0d)
                + random.nextDouble() * (0.2d / 6.0d);

        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(speed);
        this.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(jump);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);

        // Only an untamed horse given bone meal goes to the taming helper, which decides the
        // result. Everything else, including bone meal on a tamed horse, takes the inherited
        // handling.
        if (!isTamed() && heldItem.is(Items.BONE_MEAL)) {
            return InfernalHorseTaming.feedAndTryTame(this, player, heldItem);
        }

        return super.mobInteract(player, hand);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // For example, input (1, 0.5, 1) becomes (0.8, 0.5, 0.8) in water.
        if (isInWater()) {
            travelVector = new Vec3(
                    travelVector.x * WATER_CONTROL_FACTOR,
                    travelVector.y,
                    travelVector.z * WATER_CONTROL_FACTOR
            );
        }

        super.travel(travelVector);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // The server has already done its work in super.aiStep. The rest is purely visual.
        if (!level().isClientSide()) {
            return;
        }

        // Ash appears every 6 ticks, between 0.15 and 1.25 blocks above the feet.
        if (tickCount % 6 == 0) {
            level().addParticle(
                    ParticleTypes.ASH,
                    getRandomX(0.65D),
                    getY() + 0.15D + random.nextDouble() * 1.10D,
                    getRandomZ(0.65D),
                    0.0D,
                    0.008D,
                    0.0D
            );
        }

        // The 50% roll every 30 ticks averages one flame per 60 ticks out of water.
        if (!isInWater() && tickCount % 30 == 0 && random.nextBoolean()) {
            level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    getRandomX(0.50D),
                    getY() + 0.35D,
                    getRandomZ(0.50D),
                    0.0D,
                    0.006D,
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
        // Only tamed horses not already in love can enter love mode.
        return isTamed() && !isInLove();
    }

    @Override
    public boolean canMate(Animal partner) {
        // Requires a different AshboneHorseEntity and both horses passing canParent, so it never
        // mates with other horse types.
        return partner != this
                && partner instanceof AshboneHorseEntity other
                && canParent()
                && other.canParent();
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        AshboneHorseEntity baby = ModEntities.ASHBONE_HORSE.get().create(level, EntitySpawnReason.BREEDING);

        // The partner check always holds after canMate. setOffspringAttributes then derives the
        // foal's stats from both parents.
        if (baby != null && partner instanceof AbstractHorse otherParent) {
            setOffspringAttributes(otherParent, baby);
        }

        return baby;
    }

    private static final class FollowTamedOwnerGoal extends Goal {

        /**
         * Equals 144, so the horse teleports at 12 or more blocks from its owner.
         */
        private static final double TELEPORT_DISTANCE_SQUARED = 12.0D * 12.0D;

        private final AshboneHorseEntity horse;
        private final PathNavigation navigation;
        private final double speedModifier;
        private final double startDistanceSquared;
        private final double stopDistanceSquared;

        /**
         * Cached in canUse and cleared in stop. tick does nothing while it is null.
         */
        private @Nullable LivingEntity owner;
        /**
         * Ticks until the next path or teleport attempt. start resets it to zero, so the first
         * tick acts at once.
         */
        private int timeToRecalculatePath;
        /**
         * The horse's own water cost, held while the goal zeroes it and restored in stop.
         */
        private float oldWaterCost;

        private FollowTamedOwnerGoal(
                AshboneHorseEntity horse,
                double speedModifier,
                float startDistance,
                float stopDistance
        ) {
            this.horse = horse;
            this.navigation = horse.getNavigation();
            this.speedModifier = speedModifier;
            this.startDistanceSquared = startDistance * startDistance;
            this.stopDistanceSquared = stopDistance * stopDistance;

            // Claiming MOVE and LOOK keeps lower-priority goals that need movement or looking from
            // running at the same time.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity currentOwner = horse.getOwner();

            // A ridden, riding or leashed horse does not follow. Otherwise following starts at 100
            // squared blocks (10 blocks) or more.
            if (!horse.isTamed()
                    || currentOwner == null
                    || !currentOwner.isAlive()
                    || currentOwner.isSpectator()
                    || horse.isVehicle()
                    || horse.isPassenger()
                    || horse.isLeashed()
                    || horse.distanceToSqr(currentOwner) < startDistanceSquared) {
                return false;
            }

            owner = currentOwner;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // Following continues while a path is active and the owner is more than 9 squared
            // blocks (3 blocks) away.
            return owner != null
                    && owner.isAlive()
                    && horse.isTamed()
                    && !navigation.isDone()
                    && !horse.isVehicle()
                    && !horse.isPassenger()
                    && !horse.isLeashed()
                    && horse.distanceToSqr(owner) > stopDistanceSquared;
        }

        @Override
        public void start() {
            timeToRecalculatePath = 0;
            oldWaterCost = horse.getPathfindingMalus(PathType.WATER);
            // Zeroing the water cost lets paths to the owner cross water. stop puts the old value
            // back.
            horse.setPathfindingMalus(PathType.WATER, 0.0F);
        }

        @Override
        public void stop() {
            owner = null;
            navigation.stop();
            horse.setPathfindingMalus(PathType.WATER, oldWaterCost);
        }

        @Override
        public void tick() {
            LivingEntity currentOwner = owner;

            if (currentOwner == null) {
                return;
            }

            // Computed before looking, so a horse about to teleport does not turn its head first.
            boolean shouldTeleport = horse.distanceToSqr(currentOwner) >= TELEPORT_DISTANCE_SQUARED;

            if (!shouldTeleport) {
                horse.getLookControl().setLookAt(currentOwner, 10.0F, horse.getMaxHeadXRot());
            }

            // Pathing or teleporting happens about once per 10 ticks. adjustedTickDelay scales
            // that for how often the goal ticks.
            if (--timeToRecalculatePath > 0) {
                return;
            }

            timeToRecalculatePath = this.adjustedTickDelay(10);

            if (shouldTeleport) {
                tryToTeleportNearOwner(currentOwner.blockPosition());
            } else {
                navigation.moveTo(currentOwner, speedModifier);
            }
        }

        private void tryToTeleportNearOwner(BlockPos ownerPos) {
            // After ten failed attempts it gives up until the next recalculation.
            for (int attempt = 0; attempt < 10; attempt++) {
                // For example, offset (1, -1) is rejected below, while (2, 0) or (3, 1) is tried.
                int xOffset = horse.getRandom().nextIntBetweenInclusive(-3, 3);
                int zOffset = horse.getRandom().nextIntBetweenInclusive(-3, 3);

                // Keep clear of the owner's immediate surroundings
                if (Math.abs(xOffset) < 2 && Math.abs(zOffset) < 2) {
                    continue;
                }

                int yOffset = horse.getRandom().nextIntBetweenInclusive(-1, 1);

                if (maybeTeleportTo(
                        ownerPos.getX() + xOffset,
                        ownerPos.getY() + yOffset,
                        ownerPos.getZ() + zOffset
                )) {
                    return;
                }
            }
        }

        private boolean maybeTeleportTo(int x, int y, int z) {
            BlockPos targetPos = new BlockPos(x, y, z);

            // A target must be walkable and not sit on leaves. The horse's box, moved there, must
            // also collide with nothing.
            if (WalkNodeEvaluator.getPathTypeStatic(horse, targetPos) != PathType.WALKABLE) {
                return false;
            }

            if (horse.level().getBlockState(targetPos.below()).getBlock() instanceof LeavesBlock) {
                return false;
            }

            // The move is measured block to block, so the test box keeps the horse's position
            // within its current block.
            BlockPos offset = targetPos.subtract(horse.blockPosition());
            if (!horse.level().noCollision(horse, horse.getBoundingBox().move(offset))) {
                return false;
            }
            // Lands the horse centred on the block. Stopping navigation keeps the old path from
            // pulling it back.
            horse.snapTo(x + 0.5, y, z + 0.5, horse.getYRot(), horse.getXRot());
            navigation.stop();
            return true;
        }
    }
}
