/*
 * Defines a tameable, rideable bear mob built on the polar bear. A wild bear fed a tag-listed item
 * has a one-in-three chance to trust the feeding player, which tames it and every wild or
 * same-owner bear within about 24 blocks. Tamed state, stay order and owner UUID live in synced
 * entity data and are written to and read back from save data, so server-side changes reach
 * clients and outlive reloads. Each server tick strips anger at the owner and shields riders from
 * fire, while clients only draw heat particles. A top-priority stay goal and a follow goal sit
 * around the inherited polar bear goals, and travel turns the owning rider's input into movement.
 */
package net.cytetor.infernum.entity.custom.magma_bear;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.polarbear.PolarBear;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;
import net.cytetor.infernum.tag.ModItemTags;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Domesticated heat-bearing variant of the polar bear.
 *
 * <p>This class keeps the vanilla polar bear combat and breeding framework, but adds custom taming,
 * fire handling, magma visuals, riding safety, and owner-follow behavior.</p>
 */
public class MagmaBearEntity extends PolarBear {
    // =====================================================================
    // Synced state
    // =====================================================================

    /** Synced tamed state. */
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.defineId(MagmaBearEntity.class, EntityDataSerializers.BOOLEAN);

    /** Synced stay order. */
    private static final EntityDataAccessor<Boolean> DATA_ORDERED_TO_STAY =
            SynchedEntityData.defineId(MagmaBearEntity.class, EntityDataSerializers.BOOLEAN);

    /** Synced owner UUID, or an empty string when the bear is wild. */
    private static final EntityDataAccessor<String> DATA_OWNER_UUID =
            SynchedEntityData.defineId(MagmaBearEntity.class, EntityDataSerializers.STRING);

    // =====================================================================
    // Gameplay constants
    // =====================================================================

    /** Duration of the fire-resistance effect given to the rider. */
    private static final int RIDER_FIRE_RESISTANCE_TICKS = 20;

    /** Search radius used when a player taming item accepts trust and broadcasts the result to nearby bears. */
    private static final double TRUST_BROADCAST_RADIUS = 24.0D;

    /** Distance beyond which the bear will try to follow its owner. */
    private static final double FOLLOW_START_DISTANCE_SQUARED = 8.0D * 8.0D;

    /** Distance at which the follow behavior considers itself complete enough to stop navigating. */
    private static final double FOLLOW_STOP_DISTANCE_SQUARED = 3.0D * 3.0D;

    /**
     * Water costs 8 extra in path scoring, while lava, fire and fire-adjacent cells cost nothing
     * extra, so routes prefer hot ground over water.
     */
    public MagmaBearEntity(EntityType<? extends MagmaBearEntity> type, Level level) {
        super(type, level);
        this.xpReward = 5;
        this.setPathfindingMalus(PathType.WATER, 8.0F);
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
    }

    /** Uses the vanilla polar bear baseline and strengthens it with magma-specific endurance. */
    public static AttributeSupplier.Builder createAttributes() {
        // Each add replaces the inherited polar bear value for that attribute, so six values are
        // overridden and the rest stay as the polar bear has them.
        return PolarBear.createAttributes()
                .add(Attributes.MAX_HEALTH, 46.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.35D)
                .add(Attributes.ARMOR, 3.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        // Each key gets its default here before any get or set. A new bear starts wild, free to
        // move, and with a blank owner string, which getOwnerUUID reads as no owner.
        entityData.define(DATA_TAMED, false);
        entityData.define(DATA_ORDERED_TO_STAY, false);
        entityData.define(DATA_OWNER_UUID, "");
    }

    @Override
    protected void registerGoals() {
        // Keep the original polar bear melee/breeding behavior, then layer owner support goals on top.
        this.goalSelector.addGoal(0, new MagmaBearStayGoal());
        super.registerGoals();
        // Follow sits at 3, breeding at 4 and tempting at 5; lower numbers win when two goals want
        // the same flag.
        this.goalSelector.addGoal(3, new MagmaBearFollowOwnerGoal(1.15D));
        this.goalSelector.addGoal(4, new BreedGoal(this, 0.90D));
        this.goalSelector.addGoal(5, new TemptGoal(this, 1.10D, this::isFood, false));
    }

    /** Infernal apples tempt and breed the species. */
    public boolean isFood(ItemStack stack) {
        return stack.is(ModItems.INFERNAL_APPLE.get());
    }

    /**
     * Taming items are defined by a dedicated item tag.
     */
    private boolean isTamingItem(ItemStack stack) {
        return stack.is(ModItemTags.MAGMA_BEAR_TAMING_ITEMS);
    }

    @Override
    public @Nullable MagmaBearEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
        MagmaBearEntity baby = ModEntities.MAGMA_BEAR.get().create(serverLevel, EntitySpawnReason.BREEDING);
        // create may return null; the null is returned as is, so no offspring appears.
        if (baby == null) {
            return null;
        }

        // The owner of the parent running this method wins, and the other parent's owner is used
        // only when this one is wild. Two bears with different owners therefore give a baby owned
        // by this bear's owner.
        UUID inheritedOwner = this.getOwnerUUID();
        if (inheritedOwner == null && otherParent instanceof MagmaBearEntity parent) {
            inheritedOwner = parent.getOwnerUUID();
        }

        // acceptTrust tames the baby and heals it; a baby of two wild parents stays wild.
        if (inheritedOwner != null) {
            baby.acceptTrust(inheritedOwner);
        }

        return baby;
    }

    @Override
    public boolean doHurtTarget(ServerLevel serverLevel, Entity target) {
        boolean success = super.doHurtTarget(serverLevel, target);
        if (success && target instanceof LivingEntity living) {
            // knockback pushes away from the given x/z direction, so passing bear minus target
            // sends the target away from the bear.
            living.knockback(0.55D, this.getX() - living.getX(), this.getZ() - living.getZ());
            // Only a hit that landed can ignite: about 35 of every 100 such hits set the target
            // burning for 3 seconds.
            if (this.random.nextFloat() < 0.35F) {
                living.igniteForSeconds(3.0F);
            }
        }
        return success;
    }

    @Override
    public void tick() {
        super.tick();

        // Clients draw particles only; everything below changes server state.
        if (this.level().isClientSide()) {
            spawnMagmaParticles();
            return;
        }

        preventOwnerAggression();
        protectRiderFromFire();

        // A hurt bear in lava regains 1 health every 40 ticks, which is 30 health per minute at 20
        // ticks per second.
        if (this.isInLava() && this.tickCount % 40 == 0 && this.getHealth() < this.getMaxHealth()) {
            this.heal(1.0F);
        }

        // Every 80 ticks in lava or the Nether there is a 35% chance of a lava pop, with pitch
        // between 0.82 and 1.00.
        if (this.isHotEnvironment() && this.tickCount % 80 == 0 && this.random.nextFloat() < 0.35F) {
            this.playSound(SoundEvents.LAVA_POP, 0.5F, 0.82F + this.random.nextFloat() * 0.18F);
        }
    }

    /**
     * Prevents owned bears from turning on their owner, even if target acquisition or anger logic tries to do so.
     */
    private void preventOwnerAggression() {
        if (!this.isTame()) {
            return;
        }

        // Runs every server tick. All persistent anger is wiped for a tame bear, not only anger at
        // the owner, so a tame bear keeps no lasting anger at anyone.
        this.setPersistentAngerTarget(null);
        this.setPersistentAngerEndTime(0L);

        LivingEntity target = this.getTarget();
        // A target set by any goal is dropped if it is the owner, and the path is stopped so the
        // bear doesn't keep walking at them.
        if (target instanceof Player player && this.isOwnedBy(player)) {
            this.setTarget(null);
            this.getNavigation().stop();
        }
    }

    /** Keeps riders stable on fire-heavy terrain by refreshing a short fire-resistance effect every tick. */
    private void protectRiderFromFire() {
        Entity passenger = this.getFirstPassenger();
        if (!(passenger instanceof LivingEntity living)) {
            return;
        }

        // Any living first passenger gets it, not only the owner. Re-adding the 20-tick effect
        // each server tick keeps it from running out while riding, and it lapses within a second
        // of dismounting. The three false flags make it non-ambient and hide its particles and
        // icon.
        living.addEffect(new MobEffectInstance(
                MobEffects.FIRE_RESISTANCE,
                RIDER_FIRE_RESISTANCE_TICKS,
                0,
                false,
                false,
                false
        ));
    }

    private boolean isHotEnvironment() {
        // True in lava anywhere or anywhere in the Nether dimension. It drives particle density
        // and the lava pop sound; travel checks the Nether and lava on its own.
        return this.isInLava() || this.level().dimension().equals(Level.NETHER);
    }

    private void spawnMagmaParticles() {
        if (!this.isAlive()) {
            return;
        }

        boolean hot = this.isHotEnvironment();
        // Moving means horizontal speed above 0.05 blocks per tick, compared squared (0.0025) to
        // avoid a square root.
        boolean moving = this.getDeltaMovement().horizontalDistanceSqr() > (0.05D * 0.05D);
        boolean angry = this.getTarget() != null || this.isStanding();
        // Particles are emitted every 3rd tick while moving and every 6th while still, halving the
        // rate at rest.
        int interval = moving ? 3 : 6;

        if (this.tickCount % interval != 0) {
            return;
        }

        // Flame x and z offsets are (r - 0.5) * width * 2, spanning plus or minus 70% of the box
        // width; with a box 1.0 wide that is -0.7 to 0.7. Heights land between 52% and 82% of the
        // box height.
        double width = this.getBbWidth() * 0.70D;
        double height = this.getBbHeight();
        int flameCount = hot ? 2 : 1;

        for (int index = 0; index < flameCount; index++) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getX() + (this.random.nextDouble() - 0.5D) * width * 2.0D,
                    this.getY() + height * (0.52D + this.random.nextDouble() * 0.30D),
                    this.getZ() + (this.random.nextDouble() - 0.5D) * width * 2.0D,
                    (this.random.nextDouble() - 0.5D) * 0.02D,
                    0.010D + this.random.nextDouble() * 0.020D,
                    (this.random.nextDouble() - 0.5D) * 0.02D
            );
        }

        // Smoke rises from 82% of the box height on 46% of emitting ticks when hot and 22%
        // otherwise.
        if (this.random.nextFloat() < (hot ? 0.46F : 0.22F)) {
            this.level().addParticle(
                    ParticleTypes.SMOKE,
                    this.getRandomX(0.65D),
                    this.getY() + height * 0.82D,
                    this.getRandomZ(0.65D),
                    0.0D,
                    0.015D,
                    0.0D
            );
        }

        // A moving bear drops one lava particle near its feet on every emitting tick.
        if (moving) {
            this.level().addParticle(
                    ParticleTypes.LAVA,
                    this.getRandomX(0.72D),
                    this.getY() + 0.08D,
                    this.getRandomZ(0.72D),
                    0.0D,
                    0.012D,
                    0.0D
            );
        }

        // Standing up or having a target adds a flame half the time, rising faster than the
        // ambient flames.
        if (angry && this.random.nextFloat() < 0.50F) {
            this.level().addParticle(
                    ParticleTypes.FLAME,
                    this.getRandomX(0.52D),
                    this.getY() + height * 0.68D,
                    this.getRandomZ(0.52D),
                    0.0D,
                    0.035D,
                    0.0D
            );
        }
    }

    @Override
    public boolean isSensitiveToWater() {
        return true;
    }

    // =====================================================================
    // Ownership and order helpers
    // =====================================================================

    /**
     * Synced tamed state.
     */
    public boolean isTame() {
        return this.entityData.get(DATA_TAMED);
    }

    private void setTame(boolean tame) {
        this.entityData.set(DATA_TAMED, tame);
    }

    public boolean isOrderedToStay() {
        return this.entityData.get(DATA_ORDERED_TO_STAY);
    }

    /**
     * Turning stay on also stops the path, drops the target and throws off any riders at once, so
     * the bear halts even before the stay goal next runs. Turning it off only clears the flag and
     * leaves the bear where it is.
     */
    public void setOrderedToStay(boolean orderedToStay) {
        this.entityData.set(DATA_ORDERED_TO_STAY, orderedToStay);
        if (orderedToStay) {
            this.getNavigation().stop();
            this.setTarget(null);
            if (this.isVehicle()) {
                this.ejectPassengers();
            }
        }
    }

    public @Nullable UUID getOwnerUUID() {
        // A blank string and a string that isn't a valid UUID both mean no owner, so bad synced or
        // saved text leaves the bear unowned rather than throwing.
        String value = this.entityData.get(DATA_OWNER_UUID);
        if (value.isBlank()) {
            return null;
        }

        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    private void setOwnerUUID(@Nullable UUID ownerUUID) {
        this.entityData.set(DATA_OWNER_UUID, ownerUUID == null ? "" : ownerUUID.toString());
    }

    public @Nullable Player getOwner() {
        UUID ownerUUID = this.getOwnerUUID();
        // Looks up only players present in this level, so this is null whenever the owner is
        // offline or in another dimension, even though the bear stays tame.
        return ownerUUID == null ? null : this.level().getPlayerByUUID(ownerUUID);
    }

    public boolean isOwnedBy(Player player) {
        UUID ownerUUID = this.getOwnerUUID();
        // Compares UUIDs rather than player objects, so ownership holds across the owner logging
        // out and back in.
        return ownerUUID != null && ownerUUID.equals(player.getUUID());
    }

    private void acceptTrust(UUID ownerUUID) {
        // Tames in one step: sets the owner, lifts any stay order, forgets target and anger, halts
        // the path and heals to full. It doesn't check an existing owner, so callers decide when
        // overwriting is allowed.
        this.setTame(true);
        this.setOwnerUUID(ownerUUID);
        this.setOrderedToStay(false);
        this.setTarget(null);
        this.setPersistentAngerTarget(null);
        this.setPersistentAngerEndTime(0L);
        this.getNavigation().stop();
        this.heal(this.getMaxHealth());
    }

    private void broadcastTrust(Player player) {
        // Only the server searches and changes bears; on a client the call does nothing.
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // The search box is this bear's bounding box grown by 24 blocks each way, and it includes
        // the fed bear itself, so the fed bear is tamed here too.
        for (MagmaBearEntity bear : serverLevel.getEntitiesOfClass(
                MagmaBearEntity.class,
                this.getBoundingBox().inflate(TRUST_BROADCAST_RADIUS),
                LivingEntity::isAlive
        )) {
            // Wild bears and bears already owned by this player accept, while bears of another
            // owner are skipped; event 7 shows hearts on clients. Example: feeding one bear with
            // two wild bears 20 blocks away tames all three.
            if (!bear.isTame() || bear.isOwnedBy(player)) {
                bear.acceptTrust(player.getUUID());
                bear.level().broadcastEntityEvent(bear, (byte) 7);
            }
        }
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // The owner can never be a target, whichever goal asks.
        if (target instanceof Player player && this.isOwnedBy(player)) {
            return false;
        }

        if (target instanceof MagmaBearEntity otherBear) {
            UUID ownerUUID = this.getOwnerUUID();
            // Two bears with the same owner never attack each other. The null check keeps two wild
            // bears from counting as sharing an owner, so they stay subject to the inherited
            // rules.
            if (ownerUUID != null && ownerUUID.equals(otherBear.getOwnerUUID())) {
                return false;
            }
        }

        return super.canAttack(target);
    }

    // =====================================================================
    // Riding support
    // =====================================================================

    /** A bear can only be maneuvered by a player when tamed, owned, and not ordered to stay. */
    @Override
    public @Nullable LivingEntity getControllingPassenger() {
        // Anyone else riding, or a staying bear, yields null, so travel falls back to normal AI
        // movement.
        return this.isTame()
                && !this.isOrderedToStay()
                && this.getFirstPassenger() instanceof Player player
                && this.isOwnedBy(player)
                ? player
                : null;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Only the owner may mount, one rider at a time, and never onto a baby or a staying bear.
        return this.isTame()
                && !this.isOrderedToStay()
                && !this.isBaby()
                && passenger instanceof Player player
                && this.isOwnedBy(player)
                && this.getPassengers().isEmpty();
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);

        if (!this.isTame() && this.isTamingItem(heldItem)) {
            // The client returns SUCCESS without consuming or rolling, so the hand swings while
            // the server makes the real decision.
            if (this.level().isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            // One item is used per try. nextInt(3) == 0 grants trust about one time in three;
            // otherwise event 6 shows smoke for a failed attempt.
            heldItem.consume(1, player);
            if (this.random.nextInt(3) == 0) {
                broadcastTrust(player);
            } else {
                this.level().broadcastEntityEvent(this, (byte) 6);
            }
            return InteractionResult.SUCCESS_SERVER;
        }

        if (this.isTame() && this.isOwnedBy(player)) {
            // A hurt owned bear takes a taming item for 8 health with hearts. At full health the
            // item is kept and the click goes on to the checks below, ending in super because the
            // hand isn't empty.
            if (this.isTamingItem(heldItem) && this.getHealth() < this.getMaxHealth()) {
                if (this.level().isClientSide()) {
                    return InteractionResult.SUCCESS;
                }

                heldItem.consume(1, player);
                this.heal(8.0F);
                this.level().broadcastEntityEvent(this, (byte) 7);
                return InteractionResult.SUCCESS_SERVER;
            }

            // Sneaking with an empty main hand toggles stay on the server, and the synced flag
            // carries the change to clients.
            if (hand == InteractionHand.MAIN_HAND && heldItem.isEmpty() && player.isSecondaryUseActive()) {
                if (!this.level().isClientSide()) {
                    this.setOrderedToStay(!this.isOrderedToStay());
                }
                return this.level().isClientSide()
                        ? InteractionResult.SUCCESS
                        : InteractionResult.SUCCESS_SERVER;
            }

            // A plain empty-hand click mounts only an adult, unridden, free-moving, living bear
            // without a target; otherwise the click falls through to super.
            if (hand == InteractionHand.MAIN_HAND
                    && heldItem.isEmpty()
                    && !this.isBaby()
                    && !this.isVehicle()
                    && !this.isOrderedToStay()
                    && this.isAlive()
                    && this.getTarget() == null) {
                if (!this.level().isClientSide()) {
                    // The rider is turned to the bear's facing first, so travel, which copies the
                    // rider's rotation onto the bear, doesn't swing the bear round on the first
                    // tick.
                    player.setYRot(this.getYRot());
                    player.setXRot(this.getXRot());
                    player.startRiding(this);
                }
                return this.level().isClientSide()
                        ? InteractionResult.SUCCESS
                        : InteractionResult.SUCCESS_SERVER;
            }
        }

        // Non-owners, tame bears clicked by someone else and every unmatched case get the
        // inherited polar bear behavior.
        return super.mobInteract(player, hand);
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        // directionFromRotation with pitch 0 gives the bear's horizontal facing, and scaling by
        // -0.38 * scale moves the seat that far back. At scale 1 the rider sits 0.38 blocks behind
        // and 0.04 lower than the inherited point; a smaller scale shrinks both.
        Vec3 basePosition = super.getPassengerAttachmentPoint(passenger, dimensions, scale);
        Vec3 backwards = Vec3.directionFromRotation(0.0F, this.getYRot())
                .scale(-0.38D * scale);

        return basePosition.add(backwards).add(0.0D, -0.04D * scale, 0.0D);
    }

    @Override
    public void travel(Vec3 input) {
        // Only a player who passes getControllingPassenger's checks steers; every other case,
        // including a non-owner rider, uses normal AI travel.
        LivingEntity passenger = this.getControllingPassenger();
        if (!this.isAlive() || !this.isVehicle() || !(passenger instanceof Player rider)) {
            super.travel(input);
            return;
        }

        // Align body, head and previous-tick rotations with the rider.
        this.setYRot(rider.getYRot());
        // Setting the previous-tick values equal to the current ones leaves clients nothing to
        // interpolate between ticks. Pitch is halved, so the bear tilts only half as far as the
        // rider looks.
        this.yRotO = this.getYRot();
        this.setXRot(rider.getXRot() * 0.5F);
        this.xRotO = this.getXRot();
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.yBodyRot;

        // Sideways input is cut to 35% and backward input to 25%, while zero stays zero. Example:
        // a rider input of -1 becomes -0.25.
        float strafe = rider.xxa * 0.35F;
        float forward = rider.zza;
        if (forward <= 0.0F) {
            forward *= 0.25F;
        }

        // Multipliers stack: with the base attribute of 0.28, a bear in lava in the Nether moves
        // at 0.28 * 1.08 * 1.10, about 0.333.
        float speed = (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
        if (this.level().dimension().equals(Level.NETHER)) {
            speed *= 1.08F;
        }
        if (this.isInLava()) {
            speed *= 1.10F;
        }
        this.setSpeed(speed);

        // The vertical input passes through unchanged.
        super.travel(new Vec3(strafe, input.y, forward));
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 7 gives hearts and event 6 gives smoke, seven particles around the body with small
        // random drift. Returning early keeps super from also handling these ids.
        if (id == 7 || id == 6) {
            boolean successful = id == 7;
            for (int index = 0; index < 7; index++) {
                this.level().addParticle(
                        successful ? ParticleTypes.HEART : ParticleTypes.SMOKE,
                        this.getRandomX(1.0D),
                        this.getRandomY() + 0.5D,
                        this.getRandomZ(1.0D),
                        this.random.nextGaussian() * 0.02D,
                        this.random.nextGaussian() * 0.02D,
                        this.random.nextGaussian() * 0.02D
                );
            }
            return;
        }

        super.handleEntityEvent(id);
    }

    // =====================================================================
    // NBT persistence and sounds
    // =====================================================================

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);

        // Owner text that is missing, blank or not a valid UUID all loads as no owner.
        String savedOwner = input.getStringOr("magma_bear_owner", "");
        if (!savedOwner.isBlank()) {
            try {
                this.setOwnerUUID(UUID.fromString(savedOwner));
            } catch (IllegalArgumentException ignored) {
                this.setOwnerUUID(null);
            }
        } else {
            this.setOwnerUUID(null);
        }

        // When the tamed flag is absent, an owner present in the save counts as tamed.
        this.setTame(input.getBooleanOr("magma_bear_tamed", this.getOwnerUUID() != null));
        // Loading a stay order of true also runs setOrderedToStay's stop and eject steps.
        this.setOrderedToStay(input.getBooleanOr("magma_bear_staying", false));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The owner key is written only when an owner exists; loading then falls back to a blank
        // string.
        output.putBoolean("magma_bear_tamed", this.isTame());
        output.putBoolean("magma_bear_staying", this.isOrderedToStay());
        UUID ownerUUID = this.getOwnerUUID();
        if (ownerUUID != null) {
            output.putString("magma_bear_owner", ownerUUID.toString());
        }
    }

    @Override
    protected @NonNull SoundEvent getAmbientSound() {
        // Standing or targeting always gives the warning sound. Otherwise adults have a 1 in 5
        // chance of the blaze sound, and babies always get the inherited sound.
        if (this.isStanding() || this.getTarget() != null) {
            return SoundEvents.POLAR_BEAR_WARNING;
        }
        if (!this.isBaby() && this.random.nextInt(5) == 0) {
            return SoundEvents.BLAZE_AMBIENT;
        }
        return super.getAmbientSound();
    }

    @Override
    protected void playStepSound(BlockPos position, BlockState state) {
        // The block underfoot is ignored: every step plays basalt steps at pitch 0.76 to 0.86.
        this.playSound(SoundEvents.BASALT_STEP, 0.75F, 0.76F + this.random.nextFloat() * 0.10F);
    }

    /**
     * Walks the tame bear back to its owner. It starts only beyond 8 blocks but keeps going until
     * within 3, so the bear doesn't stop and start at a single boundary.
     */
    private final class MagmaBearFollowOwnerGoal extends Goal {
        private final double speedModifier;
        /**
         * Set by canUse each time it is checked and cleared by stop, so the owner is looked up
         * fresh for each run.
         */
        private @Nullable Player owner;
        private int timeToRecalculatePath;

        private MagmaBearFollowOwnerGoal(double speedModifier) {
            this.speedModifier = speedModifier;
            // MOVE and LOOK block lower-priority goals using those flags while the bear follows.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            this.owner = MagmaBearEntity.this.getOwner();
            // Starting needs a tame, non-staying, unridden bear with no target, a living
            // non-spectator owner in this level, and a squared distance over 64.
            return this.owner != null
                    && this.owner.isAlive()
                    && !this.owner.isSpectator()
                    && MagmaBearEntity.this.isTame()
                    && !MagmaBearEntity.this.isOrderedToStay()
                    && !MagmaBearEntity.this.isVehicle()
                    && MagmaBearEntity.this.getTarget() == null
                    && MagmaBearEntity.this.distanceToSqr(this.owner) > FOLLOW_START_DISTANCE_SQUARED;
        }

        @Override
        public boolean canContinueToUse() {
            // Continuing leaves out the tame and spectator checks and uses the smaller limit of 9.
            return this.owner != null
                    && this.owner.isAlive()
                    && !MagmaBearEntity.this.isOrderedToStay()
                    && !MagmaBearEntity.this.isVehicle()
                    && MagmaBearEntity.this.getTarget() == null
                    && MagmaBearEntity.this.distanceToSqr(this.owner) > FOLLOW_STOP_DISTANCE_SQUARED;
        }

        @Override
        public void start() {
            // Zero makes the first tick request a path at once, since the counter drops to -1.
            this.timeToRecalculatePath = 0;
        }

        @Override
        public void stop() {
            this.owner = null;
            MagmaBearEntity.this.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (this.owner == null) {
                return;
            }

            // The head turns at most 10 degrees of yaw per tick toward the owner.
            MagmaBearEntity.this.getLookControl().setLookAt(
                    this.owner,
                    10.0F,
                    MagmaBearEntity.this.getMaxHeadXRot()
            );

            if (--this.timeToRecalculatePath <= 0) {
                // Paths are re-requested every 10 ticks, scaled by adjustedTickDelay, so a moving
                // owner is tracked without pathfinding on every tick.
                this.timeToRecalculatePath = this.adjustedTickDelay(10);
                MagmaBearEntity.this.getNavigation().moveTo(this.owner, this.speedModifier);
            }
        }
    }

    /**
     * Holds a bear ordered to stay in place, running at priority 0.
     */
    private final class MagmaBearStayGoal extends Goal {
        private MagmaBearStayGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return MagmaBearEntity.this.isTame()
                    && MagmaBearEntity.this.isOrderedToStay()
                    && !MagmaBearEntity.this.isVehicle();
        }

        @Override
        public boolean canContinueToUse() {
            // Uses the same test as canUse, so the goal ends once the order is lifted, the bear is
            // ridden or it stops being tame.
            return this.canUse();
        }

        @Override
        public void start() {
            MagmaBearEntity.this.getNavigation().stop();
            MagmaBearEntity.this.setTarget(null);
        }

        @Override
        public void tick() {
            // Repeated each tick because target goals and other code can set a new target or path
            // while the order stands.
            MagmaBearEntity.this.getNavigation().stop();
            MagmaBearEntity.this.setTarget(null);
        }
    }
}
