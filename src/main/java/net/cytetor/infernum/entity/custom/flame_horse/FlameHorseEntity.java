/*
 * Defines a rideable horse mob that walks on lava and loses some steering in water. While it is
 * ridden, the server keeps fire resistance on the first passenger. Apple feeding is split two
 * ways: an untamed horse fed an Infernal Apple goes through InfernalHorseTaming, and otherwise the
 * apple is handled as a golden apple by the parent's eating logic. Tamed horses breed only with
 * each other. On the client, aiStep spawns smoke in water and hoof flames while trotting. A nested
 * goal walks a tamed, free horse back to its owner and teleports it beside the owner when it falls
 * far behind.
 */
package net.cytetor.infernum.entity.custom.flame_horse;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.ai.equine.InfernalHorseTaming;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

public class FlameHorseEntity extends AbstractHorse {

    /**
     * Scales only horizontal input in water, so a full forward input of 1.0 becomes 0.7.
     */
    private static final double WATER_CONTROL_FACTOR = 0.7D;
    /**
     * Shared speed modifier for both the tempt goal and the owner-follow goal.
     */
    private static final double FOLLOW_OWNER_SPEED = 1.35D;
    /**
     * Distances in blocks; the goal squares them, so 10 becomes 100 and 3 becomes 9.
     */
    private static final float FOLLOW_START_DISTANCE = 10.0F;
    private static final float FOLLOW_STOP_DISTANCE = 3.0F;

    public FlameHorseEntity(EntityType<? extends AbstractHorse> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the base horse attributes and overrides them. A fall multiplier of 0.2 cuts fall
     * damage to a fifth once the 12-block safe distance is exceeded.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AbstractHorse.createBaseHorseAttributes()
                // Tankiness / speed
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.45D)
                // Jump
                .add(Attributes.JUMP_STRENGTH, 1.10D)
                .add(Attributes.STEP_HEIGHT, 1.25D)
                // Fall damage
                .add(Attributes.SAFE_FALL_DISTANCE, 12.0D)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.2D);
    }

    /**
     * Each stat is a base plus three uniform samples, so values cluster near the middle of the
     * range. Speed lies in [0.42, 0.48) with a mean of 0.45, and jump lies in [1.02, 1.17) with a
     * mean of 1.095. These replace the fixed base values from createAttributes.
     */
    protected void randomizeAttributes(RandomSource random) {
        double speed = 0.42D + random.nextDouble() * 0.02D + random.nextDouble() * 0.02D + random.nextDouble() * 0.02D;
        double jump = 1.02D + random.nextDouble() * 0.05D + random.nextDouble() * 0.05D + random.nextDouble() * 0.05D;
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(speed);
        this.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(jump);
    }

    @Override
    protected void addBehaviourGoals() {
        super.addBehaviourGoals();
        // Priority 3 runs ahead of following at 5, so a held apple wins over returning to the
        // owner. Passing false keeps a moving player from scaring the horse off.
        this.goalSelector.addGoal(3, new TemptGoal(this, FOLLOW_OWNER_SPEED, stack -> stack.is(ModItems.INFERNAL_APPLE.get()), false));
        this.goalSelector.addGoal(5, new FollowTamedOwnerGoal(this, FOLLOW_OWNER_SPEED, FOLLOW_START_DISTANCE, FOLLOW_STOP_DISTANCE));
    }

    // ===== Taming & feeding =====

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);
        // Only untamed horses holding the apple take the taming path. Tamed horses fall through to
        // the parent, which feeds them via isFood and handleEating.
        if (!this.isTamed() && heldItem.is(ModItems.INFERNAL_APPLE.get())) {
            return InfernalHorseTaming.feedAndTryTame(this, player, heldItem);
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ModItems.INFERNAL_APPLE.get()) || super.isFood(stack);
    }

    @Override
    protected boolean handleEating(Player player, ItemStack stack) {
        if (stack.is(ModItems.INFERNAL_APPLE.get())) {
            // A fresh golden-apple stack is passed so the parent applies its golden-apple eating
            // behaviour to the Infernal Apple.
            return super.handleEating(player, Items.GOLDEN_APPLE.getDefaultInstance());
        }
        return super.handleEating(player, stack);
    }

    // ===== Lava / fire identity =====

    @Override
    public void travel(Vec3 travelVector) {
        // Vertical motion is left unscaled so swimming up and down keeps full strength.
        if (this.isInWater()) {
            travelVector = new Vec3(travelVector.x * WATER_CONTROL_FACTOR, travelVector.y, travelVector.z * WATER_CONTROL_FACTOR);
        }
        super.travel(travelVector);
    }

    @Override
    public boolean canStandOnFluid(FluidState fluidState) {
        // Only lava counts as a standable surface, so the horse walks across lava and still sinks
        // in water.
        return fluidState.is(FluidTags.LAVA);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Every 20 ticks the server reapplies a 60-tick fire resistance to the first passenger.
        // Each refresh comes 40 ticks before expiry, so the effect never lapses while riding. The
        // arguments make it ambient with hidden particles but a visible icon. The return keeps the
        // particle code client-only.
        if (!this.level().isClientSide()) {
            Entity firstPassenger = this.getFirstPassenger();
            if (firstPassenger instanceof LivingEntity livingPassenger && this.tickCount % 20 == 0) {
                livingPassenger.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0, true, false, true), this);
            }
            return;
        }

        // In water the hoof flames are replaced by a centred puff of smoke every 6 ticks.
        if (this.isInWater()) {
            if (this.tickCount % 6 == 0) {
                this.spawnHoofParticle(ParticleTypes.SMOKE, 0.0D);
            }
            return;
        }

        double motionSquared = this.getDeltaMovement().horizontalDistanceSqr();
        // The 0.006 threshold is squared, so particles need about 0.077 blocks per tick of
        // horizontal speed. The check runs on even ticks, and tickCount & 2 flips every two ticks,
        // which alternates sides: tick 0 gives -0.38, tick 2 gives +0.38, and tick 4 gives -0.38
        // again. Every tenth tick is also even, so a lava particle joins the flame on the opposite
        // side.
        if (this.onGround() && motionSquared > 0.006D && this.tickCount % 2 == 0) {
            double side = (this.tickCount & 2) == 0 ? -0.38D : 0.38D;
            this.spawnHoofParticle(ParticleTypes.SMALL_FLAME, side);
            if (this.tickCount % 10 == 0) {
                this.spawnHoofParticle(ParticleTypes.LAVA, -side);
            }
        }
    }

    /**
     * Places a particle behind the horse along its facing direction (-sin, cos), shifted by
     * sideOffset along the perpendicular axis (cos, sin), and 0.08 above its feet. For example, at
     * yaw 0 an adult's particle lands at x + sideOffset, z - 0.72. The velocity opposes horizontal
     * motion at 8% and rises slightly.
     */
    private void spawnHoofParticle(ParticleOptions particle, double sideOffset) {
        float yaw = this.getYRot() * Mth.DEG_TO_RAD;
        double forwardX = -Mth.sin(yaw);
        double forwardZ = Mth.cos(yaw);
        double rightX = Mth.cos(yaw);
        double rightZ = Mth.sin(yaw);

        // Babies are shorter, so their particles start closer to the body.
        double rearOffset = this.isBaby() ? 0.38D : 0.72D;
        this.level().addParticle(particle, this.getX() - forwardX * rearOffset + rightX * sideOffset, this.getY() + 0.08D,
                this.getZ() - forwardZ * rearOffset + rightZ * sideOffset, -this.getDeltaMovement().x * 0.08D,
                0.012D, -this.getDeltaMovement().z * 0.08D);
    }

    // ===== Breeding =====

    @Override
    public boolean removeWhenFarAway(double distanceSquared) {
        // Flame horses are never despawned for being far from players.
        return false;
    }

    @Override
    public boolean canAgeUp() {
        return true;
    }

    @Override
    public boolean canFallInLove() {
        // Only tamed horses not already in love can enter love mode.
        return this.isTamed() && !this.isInLove();
    }

    @Override
    public boolean canMate(Animal partner) {
        // Mating requires a different FlameHorseEntity, and both horses must pass the parent's
        // canParent check.
        return partner != this
                && partner instanceof FlameHorseEntity otherHorse
                && this.canParent()
                && otherHorse.canParent();
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // If creation fails, null is returned and no foal appears. Attribute mixing needs an
        // AbstractHorse partner, which canMate already ensures.
        FlameHorseEntity baby = ModEntities.FLAME_HORSE.get().create(level, EntitySpawnReason.BREEDING);
        if (baby != null && partner instanceof AbstractHorse otherParent) {
            this.setOffspringAttributes(otherParent, baby);
        }
        return baby;
    }

    // ===== Sounds =====

    @Override
    protected void playGallopSound(SoundType soundType) {
        super.playGallopSound(soundType);
        // On a 1-in-10 chance per gallop sound, a breath is added at 60% of the step volume.
        if (this.random.nextInt(10) == 0) {
            this.playSound(
                    this.isBaby() ? SoundEvents.HORSE_BREATHE_BABY : SoundEvents.HORSE_BREATHE,
                    soundType.getVolume() * 0.6F,
                    soundType.getPitch()
            );
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // All the sound getters follow this pattern and pick the baby variant by age.
        return this.isBaby() ? SoundEvents.HORSE_AMBIENT_BABY : SoundEvents.HORSE_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isBaby() ? SoundEvents.HORSE_DEATH_BABY : SoundEvents.HORSE_DEATH;
    }

    @Override
    protected SoundEvent getEatingSound() {
        return this.isBaby() ? SoundEvents.HORSE_EAT_BABY : SoundEvents.HORSE_EAT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return this.isBaby() ? SoundEvents.HORSE_HURT_BABY : SoundEvents.HORSE_HURT;
    }

    @Override
    protected SoundEvent getAngrySound() {
        return this.isBaby() ? SoundEvents.HORSE_ANGRY_BABY : SoundEvents.HORSE_ANGRY;
    }

    /**
     * Follows the owner by pathing when 10 or more blocks away, and teleports at 12 or more.
     * Claiming MOVE and LOOK keeps other goals that use those controls from running at the same
     * time.
     */
    private static final class FollowTamedOwnerGoal extends Goal {
        /**
         * 12 blocks, squared to compare directly with distanceToSqr.
         */
        private static final double TELEPORT_DISTANCE_SQUARED = 12.0D * 12.0D;

        private final FlameHorseEntity horse;
        private final PathNavigation navigation;
        private final double speedModifier;
        private final double startDistanceSquared;
        private final double stopDistanceSquared;
        /**
         * Set by canUse and cleared by stop, so tick only sees an owner while the goal is active.
         */
        private @Nullable LivingEntity owner;
        /**
         * Countdown between path or teleport attempts.
         */
        private int timeToRecalculatePath;
        /**
         * Holds the water pathing cost from before the goal started, restored in stop.
         */
        private float oldWaterCost;

        private FollowTamedOwnerGoal(FlameHorseEntity horse, double speedModifier, float startDistance, float stopDistance) {
            this.horse = horse;
            this.navigation = horse.getNavigation();
            this.speedModifier = speedModifier;
            this.startDistanceSquared = startDistance * startDistance;
            this.stopDistanceSquared = stopDistance * stopDistance;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity currentOwner = this.horse.getOwner();
            // Needs a tamed horse with a living, non-spectator owner.
            if (!this.horse.isTamed() || currentOwner == null || !currentOwner.isAlive() || currentOwner.isSpectator()) {
                return false;
            }

            // A ridden, riding or leashed horse stays put.
            if (this.horse.isVehicle() || this.horse.isPassenger() || this.horse.isLeashed()) {
                return false;
            }

            // Starts only at 10 or more blocks away, since the squared distance must reach 100.
            if (this.horse.distanceToSqr(currentOwner) < this.startDistanceSquared) {
                return false;
            }

            this.owner = currentOwner;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // Ends within 3 blocks (squared 9), or when navigation has finished. A successful
            // teleport stops navigation, so the goal ends at its next check and restarts only if
            // the owner is again 10 or more blocks away.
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
            // A value of zero makes the first tick act at once: the decrement drops it to -1 and
            // falls through.
            this.timeToRecalculatePath = 0;
            this.oldWaterCost = this.horse.getPathfindingMalus(PathType.WATER);
            // Zeroing the water malus lets paths run straight through water. Stop puts the old
            // cost back.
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

            // When far enough to teleport, the head is not turned toward the owner.
            boolean shouldTeleport = this.horse.distanceToSqr(currentOwner) >= TELEPORT_DISTANCE_SQUARED;
            if (!shouldTeleport) {
                this.horse.getLookControl().setLookAt(currentOwner, 10.0F, this.horse.getMaxHeadXRot());
            }

            if (--this.timeToRecalculatePath > 0) {
                return;
            }

            // Waits about 10 ticks between attempts, adjusted for how often the goal ticks.
            this.timeToRecalculatePath = this.adjustedTickDelay(10);
            if (shouldTeleport) {
                this.tryToTeleportNearOwner(currentOwner.blockPosition());
            } else {
                this.navigation.moveTo(currentOwner, this.speedModifier);
            }
        }

        private void tryToTeleportNearOwner(BlockPos ownerPosition) {
            // Makes up to 10 tries at offsets in [-3, 3] on x and z. Offsets inside the 3x3 ring
            // around the owner are skipped, so (1, -1) is rejected while (2, 0) is accepted. If
            // every try fails, nothing moves until the next recalculation.
            for (int attempt = 0; attempt < 10; attempt++) {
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
            // Rejects targets that are not walkable or that stand on leaves. It also rejects any
            // target where the current bounding box, shifted by the block offset, would collide.
            if (WalkNodeEvaluator.getPathTypeStatic(this.horse, destination) != PathType.WALKABLE) {
                return false;
            }

            if (this.horse.level().getBlockState(destination.below()).getBlock() instanceof LeavesBlock) {
                return false;
            }

            BlockPos movement = destination.subtract(this.horse.blockPosition());
            if (!this.horse.level().noCollision(this.horse, this.horse.getBoundingBox().move(movement))) {
                return false;
            }

            // Centres the horse in the target block and keeps its rotation. Navigation is stopped
            // so the old path is dropped.
            this.horse.snapTo(x + 0.5D, y, z + 0.5D, this.horse.getYRot(), this.horse.getXRot());
            this.navigation.stop();
            return true;
        }
    }
}
