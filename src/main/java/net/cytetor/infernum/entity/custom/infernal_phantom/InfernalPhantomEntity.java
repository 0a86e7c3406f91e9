/*
 * A tamable flying mob built on the platform's phantom. Each goal rewrites one shared
 * moveTargetPoint, and a custom move control steers toward that point every tick. Fire charges
 * tame it, which sets synced tame, stay and owner values that are also saved and loaded; the owner
 * can then heal it, toggle stay, or ride it and fire through tryFireFromRider. Target goals react
 * to the owner's or its own attackers and pass the target to nearby phantoms of the same group,
 * while the machine-gun goal orbits the target and fires bursts. A king refreshing
 * acceptCommandFrom within a 40-tick window pulls idle phantoms into a rotating formation, and
 * isProtectedFromFireball decides which entities are dropped as targets and refused by canAttack.
 */
package net.cytetor.infernum.entity.custom.infernal_phantom;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class InfernalPhantomEntity extends Phantom {
    /**
     * Synced so the client can read tame state, for example when predicting the result of
     * mobInteract.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.defineId(InfernalPhantomEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_ORDERED_TO_STAY =
            SynchedEntityData.defineId(InfernalPhantomEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Owner stored as a string; getOwnerUUID turns a blank or unparsable value into null.
     */
    private static final EntityDataAccessor<String> DATA_OWNER_UUID =
            SynchedEntityData.defineId(InfernalPhantomEntity.class, EntityDataSerializers.STRING);

    private static final double MAX_HEALTH = 50.0D;
    private static final int DEFAULT_PHANTOM_SIZE = 2;
    private static final double RIDER_TARGET_RANGE = 64.0D;
    /**
     * Ticks between machine-gun shots; tryFireFromRider also uses it as the rider's shot cooldown.
     */
    private static final int MACHINE_GUN_INTERVAL_TICKS = 3;
    private static final int MACHINE_GUN_BURST_SIZE = 12;
    /**
     * After the last shot of a burst the goal waits these ticks before refilling shotsRemaining.
     */
    private static final int MACHINE_GUN_RELOAD_TICKS = 18;
    /**
     * How many ticks a dismounted owner keeps having fall distance reset.
     */
    private static final int DISMOUNT_FALL_PROTECTION_TICKS = 100;
    /**
     * Added on every side of the bounding box, so the search covers a box 64 blocks wider than the
     * phantom on each horizontal axis.
     */
    private static final double PHANTOM_ALERT_RADIUS = 32.0D;

    /**
     * The single point InfernalPhantomMoveControl flies toward; goals, tick and mobInteract
     * overwrite it, and the last write before the move control runs wins.
     */
    private Vec3 moveTargetPoint = Vec3.ZERO;
    /**
     * Centre of the circling path; null until finalizeSpawn, tame, a follow goal or selectNext
     * sets it.
     */
    @Nullable
    private BlockPos anchorPoint;
    /**
     * Only valid while commandingKingTicks is above zero; tickKingCommand clears both when the
     * window lapses or the king stops qualifying.
     */
    @Nullable
    private InfernalPhantomKingEntity commandingKing;
    /**
     * The rider still protected from fall damage after dismounting, paired with
     * dismountFallProtectionTicks.
     */
    @Nullable
    private UUID fallProtectedRiderUUID;

    private int commandingKingTicks;
    private int riderFireCooldown;
    private int dismountFallProtectionTicks;

    /**
     * Gravity is off because all flight comes from the replaced move control; the replaced look
     * control does nothing, so facing comes only from movement and riding.
     */
    public InfernalPhantomEntity(EntityType<? extends InfernalPhantomEntity> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 10;
        this.setNoGravity(true);
        this.setPhantomSize(this.getDefaultPhantomSize());
        this.moveControl = new InfernalPhantomMoveControl(this);
        this.lookControl = new InfernalPhantomLookControl(this);
    }

    /**
     * FOLLOW_RANGE reuses the rider aiming range of 64 blocks.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.ARMOR, 6.0D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.FLYING_SPEED, 0.45D)
                .add(Attributes.FOLLOW_RANGE, RIDER_TARGET_RANGE)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.2D);
    }

    /**
     * Protected so a subclass can change the size and machine-gun timing without touching the
     * goals that read them.
     */
    protected int getDefaultPhantomSize() {
        return DEFAULT_PHANTOM_SIZE;
    }

    protected int getMachineGunIntervalTicks() {
        return MACHINE_GUN_INTERVAL_TICKS;
    }

    protected int getMachineGunBurstSize() {
        return MACHINE_GUN_BURST_SIZE;
    }

    protected int getMachineGunReloadTicks() {
        return MACHINE_GUN_RELOAD_TICKS;
    }

    /**
     * The three extra values start as untamed, free to move and with a blank owner; super must run
     * first so the parent's synced values are defined too.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(DATA_TAMED, false);
        entityData.define(DATA_ORDERED_TO_STAY, false);
        entityData.define(DATA_OWNER_UUID, "");
    }

    /**
     * A lower number means higher priority. Stay holds MOVE and LOOK at 0, so it blocks every
     * movement goal. The machine gun outranks following the king or owner, and circling runs only
     * when nothing above it wants to move. Among target goals, revenge for the owner is checked
     * before the owner's own target, and both come before the phantom's own revenge.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new InfernalPhantomStayGoal());
        this.goalSelector.addGoal(1, new InfernalPhantomMachineGunGoal());
        this.goalSelector.addGoal(2, new InfernalPhantomFollowKingGoal());
        this.goalSelector.addGoal(3, new InfernalPhantomFollowOwnerGoal());
        this.goalSelector.addGoal(4, new InfernalPhantomCircleGoal());
        this.targetSelector.addGoal(1, new InfernalPhantomOwnerHurtByTargetGoal());
        this.targetSelector.addGoal(2, new InfernalPhantomOwnerHurtTargetGoal());
        this.targetSelector.addGoal(3, new InfernalPhantomHurtByTargetGoal());
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        SpawnGroupData finalizedData = super.finalizeSpawn(level, difficulty, spawnReason, groupData);
        // Anchor 5 blocks above the spawn block so the first circling path is in the air.
        this.anchorPoint = this.blockPosition().above(5);
        // Size and health are set after super returns, so they replace whatever super set during
        // spawning.
        this.setPhantomSize(this.getDefaultPhantomSize());
        this.setHealth(this.getMaxHealth());
        return finalizedData;
    }

    /**
     * Wild phantom plus fire charge is a taming attempt; a tame phantom reacts only to its owner,
     * who heals with a fire charge, toggles stay by sneaking with an empty hand, or mounts with an
     * empty hand. Every other case falls through to super.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);

        if (!this.isTame() && heldItem.is(Items.FIRE_CHARGE)) {
            // The client reports success without consuming anything; the server decides the
            // outcome.
            if (this.level().isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            heldItem.consume(1, player);
            // nextInt(3) == 0 gives one success in three on average, and every attempt costs one
            // fire charge.
            if (this.random.nextInt(3) == 0) {
                this.tame(player);
                // A freshly tamed phantom drops its target and waits in place until its owner
                // sends it on.
                this.setTarget(null);
                this.setOrderedToStay(true);
                // Event 7 shows hearts and event 6 shows smoke in handleEntityEvent on clients.
                this.level().broadcastEntityEvent(this, (byte) 7);
            } else {
                this.level().broadcastEntityEvent(this, (byte) 6);
            }

            return InteractionResult.SUCCESS_SERVER;
        }

        if (this.isTame()) {
            if (this.level().isClientSide()) {
                // The client cannot check ownership here, so it predicts success for an empty hand
                // or fire charge and defers other items to super.
                return !heldItem.is(Items.FIRE_CHARGE) && !heldItem.isEmpty()
                        ? super.mobInteract(player, hand)
                        : InteractionResult.SUCCESS;
            }

            if (!this.isOwnedBy(player)) {
                return super.mobInteract(player, hand);
            }

            // At full health a fire charge is not used up here and falls through to super.
            if (heldItem.is(Items.FIRE_CHARGE) && this.getHealth() < this.getMaxHealth()) {
                heldItem.consume(1, player);
                this.heal(8.0F);
                return InteractionResult.SUCCESS_SERVER;
            }

            if (heldItem.isEmpty()) {
                if (player.isSecondaryUseActive()) {
                    // Sneaking toggles stay and pins the move target to the current position so
                    // the phantom stops where it is.
                    this.setOrderedToStay(!this.isOrderedToStay());
                    this.setTarget(null);
                    this.moveTargetPoint = this.position();
                } else {
                    // Stay is cleared before mounting so the ridden phantom is not held by the
                    // stay logic after dismount.
                    this.setOrderedToStay(false);
                    // canAddPassenger lets only the owner in, and only while the seat is empty.
                    player.startRiding(this);
                }

                return InteractionResult.SUCCESS_SERVER;
            }
        }

        return super.mobInteract(player, hand);
    }

    /**
     * Taming sets persistence so the phantom stays loaded, and moves the anchor 4 blocks above the
     * new owner.
     */
    private void tame(Player player) {
        this.setTame(true);
        this.setOwnerUUID(player.getUUID());
        this.setPersistenceRequired();
        this.setHealth(this.getMaxHealth());
        this.anchorPoint = player.blockPosition().above(4);
    }

    @Override
    public void tick() {
        super.tick();
        // Fire is cleared every tick, so the phantom never keeps burning.
        this.clearFire();
        // Fall protection and the king window are updated before the target check so goals see
        // current state this tick.
        this.tickDismountFallProtection();
        this.tickKingCommand();

        if (this.riderFireCooldown > 0) {
            this.riderFireCooldown--;
        }

        LivingEntity currentTarget = this.getTarget();
        // Drops a target that has died or has since become protected, such as one that joined the
        // owner's team.
        if (currentTarget != null && (!currentTarget.isAlive() || this.isProtectedFromFireball(currentTarget))) {
            this.setTarget(null);
        }

        // Stay also freezes untamed phantoms here, which the stay goal alone would not; velocity
        // is multiplied by 0.65 each tick, so after 5 ticks about 0.116 of it remains.
        if (this.isOrderedToStay() && !this.isVehicle()) {
            this.moveTargetPoint = this.position();
            this.setDeltaMovement(this.getDeltaMovement().scale(0.65D));
        }

        // Client-only flame particles on roughly one tick in three.
        if (this.level().isClientSide() && this.random.nextInt(3) == 0) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getRandomX(1.4D),
                    this.getY() + this.random.nextDouble() * this.getBbHeight(),
                    this.getRandomZ(1.4D),
                    0.0D,
                    0.01D,
                    0.0D
            );
        }
    }

    /**
     * Server only. While the owner rides, fall distance is reset every tick and the 100-tick
     * counter is refilled. After dismount the former rider keeps having fall distance reset each
     * tick until they land, leave this level, or 100 ticks pass.
     */
    private void tickDismountFallProtection() {
        if (this.level().isClientSide()) {
            return;
        }

        // getControllingPassenger returns a player only when the owner rides a tame phantom, so
        // other riders start no protection.
        if (this.getControllingPassenger() instanceof Player rider) {
            this.fallProtectedRiderUUID = rider.getUUID();
            this.dismountFallProtectionTicks = DISMOUNT_FALL_PROTECTION_TICKS;
            rider.resetFallDistance();
            return;
        }

        if (this.fallProtectedRiderUUID != null && this.dismountFallProtectionTicks > 0) {
            Player formerRider = this.level().getPlayerByUUID(this.fallProtectedRiderUUID);
            if (formerRider == null) {
                this.clearDismountFallProtection();
                return;
            }

            formerRider.resetFallDistance();
            this.dismountFallProtectionTicks--;
            if (formerRider.onGround() || this.dismountFallProtectionTicks <= 0) {
                this.clearDismountFallProtection();
            }
        }
    }

    private void clearDismountFallProtection() {
        this.fallProtectedRiderUUID = null;
        this.dismountFallProtectionTicks = 0;
    }

    /**
     * Shoots one fireball for the riding owner. It aims at the entity under the rider's crosshair
     * when one is found, otherwise at the point 64 blocks along the rider's view. Any failed guard
     * returns without firing or setting the cooldown.
     */
    public void tryFireFromRider(Player rider) {
        if (this.level().isClientSide()
                || !rider.isAlive()
                || this.getControllingPassenger() != rider
                || !this.isOwnedBy(rider)
                || this.riderFireCooldown > 0) {
            return;
        }

        LivingEntity target = this.findRiderTarget(rider);
        if (target != null) {
            this.fireAt(target);
        } else {
            Vec3 aimPoint = rider.getEyePosition().add(rider.getViewVector(1.0F).scale(RIDER_TARGET_RANGE));
            Vec3 muzzle = this.getFireballMuzzlePosition();
            // Direction runs from the muzzle, not from the rider's eye, so the shot converges on
            // the aim point.
            this.fireTowards(aimPoint.subtract(muzzle));
        }

        // With an interval of 3 the rider gets at most one shot every 3 ticks, because tick counts
        // the cooldown down.
        this.riderFireCooldown = this.getMachineGunIntervalTicks();
    }

    /**
     * Counts the command window down and drops the king once it reaches zero, the king dies, or
     * the pairing no longer qualifies. A king must call acceptCommandFrom again within 40 ticks to
     * keep control.
     */
    private void tickKingCommand() {
        if (this.commandingKingTicks > 0) {
            this.commandingKingTicks--;
        }

        if (this.commandingKingTicks <= 0 || this.commandingKing == null || !this.commandingKing.isAlive() || !this.canBeCommandedBy(this.commandingKing)) {
            this.commandingKing = null;
            this.commandingKingTicks = 0;
        }
    }

    /**
     * A phantom ordered to stay, the king itself, or an instance of the king type is never
     * commanded. A wild king commands only wild phantoms; a tame king commands only phantoms tamed
     * by the same owner, and a null owner on the king matches no one.
     */
    protected boolean canBeCommandedBy(InfernalPhantomKingEntity king) {
        if (this == king || this instanceof InfernalPhantomKingEntity || this.isOrderedToStay()) {
            return false;
        }
        if (!king.isTame()) {
            return !this.isTame();
        }

        UUID kingOwnerUUID = king.getOwnerUUID();
        return this.isTame() && kingOwnerUUID != null && kingOwnerUUID.equals(this.getOwnerUUID());
    }

    /**
     * Each accepted call refills the window to 40 ticks.
     */
    protected void acceptCommandFrom(InfernalPhantomKingEntity king) {
        if (this.canBeCommandedBy(king)) {
            this.commandingKing = king;
            this.commandingKingTicks = 40;
        }
    }

    /**
     * Rechecks every condition instead of trusting tickKingCommand, because stay or ownership may
     * have changed later in the same tick.
     */
    @Nullable
    private InfernalPhantomKingEntity getCommandingKing() {
        return this.commandingKingTicks > 0
                && this.commandingKing != null
                && this.commandingKing.isAlive()
                && this.canBeCommandedBy(this.commandingKing)
                ? this.commandingKing
                : null;
    }

    /**
     * Shares a new target with nearby phantoms that are alive, free to move, idle, able to attack
     * it, and in the same group. A phantom that already has a target keeps it.
     */
    private void alertNearbyPhantoms(LivingEntity target) {
        InfernalPhantomEntity caller = this;
        for (InfernalPhantomEntity phantom : this.level().getEntitiesOfClass(
                InfernalPhantomEntity.class,
                this.getBoundingBox().inflate(PHANTOM_ALERT_RADIUS),
                candidate -> candidate != caller
                        && candidate.isAlive()
                        && !candidate.isOrderedToStay()
                        && candidate.getTarget() == null
                        && candidate.canAttack(target)
                        && caller.belongsToSamePhantomGroup(candidate)
        )) {
            phantom.setTarget(target);
        }
    }

    /**
     * Wild phantoms group with wild ones; tame ones group only when both owners are equal and
     * non-null.
     */
    private boolean belongsToSamePhantomGroup(InfernalPhantomEntity other) {
        if (!this.isTame()) {
            return !other.isTame();
        }

        UUID ownerUUID = this.getOwnerUUID();
        return other.isTame() && ownerUUID != null && ownerUUID.equals(other.getOwnerUUID());
    }

    /**
     * Casts a 64-block ray from the rider's eye. The search box is the rider's box swept along the
     * view and grown by 1, and 0.3 enlarges each candidate's box for the ray test. Dead and
     * protected entities are skipped.
     */
    @Nullable
    private LivingEntity findRiderTarget(Player rider) {
        Vec3 from = rider.getEyePosition();
        Vec3 direction = rider.getViewVector(1.0F);
        Vec3 to = from.add(direction.scale(RIDER_TARGET_RANGE));
        AABB searchArea = rider.getBoundingBox()
                .expandTowards(direction.scale(RIDER_TARGET_RANGE))
                .inflate(1.0D);

        EntityHitResult hitResult = ProjectileUtil.getEntityHitResult(
                rider,
                from,
                to,
                searchArea,
                entity -> entity instanceof LivingEntity candidate
                        && candidate.isAlive()
                        && !this.isProtectedFromFireball(candidate),
                0.3F
        );

        // The ray starts at the rider, so the phantom's own line of sight is also required;
        // otherwise the shot falls back to the view point.
        if (hitResult != null && hitResult.getEntity() instanceof LivingEntity living && this.hasLineOfSight(living)) {
            return living;
        }

        return null;
    }

    private void fireAt(LivingEntity target) {
        Vec3 muzzle = this.getFireballMuzzlePosition();
        // Aims at half the target's height rather than its feet.
        Vec3 targetPoint = target.position().add(0.0D, target.getBbHeight() * 0.5D, 0.0D);
        this.fireTowards(targetPoint.subtract(muzzle));
    }

    private Vec3 getFireballMuzzlePosition() {
        // The muzzle sits at 55% of the phantom's height above its position.
        return this.position().add(0.0D, this.getBbHeight() * 0.55D, 0.0D);
    }

    private void fireTowards(Vec3 direction) {
        // Client side, or a direction shorter than 0.001 blocks (squared length under 1.0E-6),
        // spawns nothing.
        if (!(this.level() instanceof ServerLevel level) || direction.lengthSqr() < 0.000001D) {
            return;
        }

        Vec3 muzzle = this.getFireballMuzzlePosition();
        InfernalPhantomFireballEntity fireball = new InfernalPhantomFireballEntity(level, this, direction);
        // The position is set after construction so the fireball starts at the muzzle.
        fireball.setPos(muzzle.x, muzzle.y, muzzle.z);
        level.addFreshEntity(fireball);
        // Pitch varies from 1.25 to 1.43 per shot.
        this.playSound(SoundEvents.BLAZE_SHOOT, 0.65F, 1.25F + this.random.nextFloat() * 0.18F);
    }

    /**
     * True for the phantom itself, anything sharing its vehicle, and its allies; then for the
     * owner, anything sharing the owner's vehicle, and the owner's allies; then for phantoms of
     * the same group by the same rule as belongsToSamePhantomGroup. A tame phantom therefore may
     * attack wild ones.
     */
    public boolean isProtectedFromFireball(Entity entity) {
        if (entity == this || entity.isPassengerOfSameVehicle(this) || super.isAlliedTo(entity)) {
            return true;
        }

        Player owner = this.getOwnerPlayer();
        if (owner != null && (entity == owner || entity.isPassengerOfSameVehicle(owner) || owner.isAlliedTo(entity))) {
            return true;
        }

        if (entity instanceof InfernalPhantomEntity other) {
            if (!this.isTame() && !other.isTame()) {
                return true;
            }
            UUID ownerUUID = this.getOwnerUUID();
            return this.isTame() && other.isTame() && ownerUUID != null && ownerUUID.equals(other.getOwnerUUID());
        }

        return false;
    }

    public boolean isTame() {
        return this.entityData.get(DATA_TAMED);
    }

    private void setTame(boolean tame) {
        this.entityData.set(DATA_TAMED, tame);
    }

    public boolean isOrderedToStay() {
        return this.entityData.get(DATA_ORDERED_TO_STAY);
    }

    public void setOrderedToStay(boolean orderedToStay) {
        this.entityData.set(DATA_ORDERED_TO_STAY, orderedToStay);
    }

    @Nullable
    public UUID getOwnerUUID() {
        // Parsed on every call, so a malformed stored string reads as no owner instead of
        // throwing.
        String ownerUUID = this.entityData.get(DATA_OWNER_UUID);
        if (ownerUUID.isBlank()) {
            return null;
        }

        try {
            return UUID.fromString(ownerUUID);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    private void setOwnerUUID(@Nullable UUID ownerUUID) {
        this.entityData.set(DATA_OWNER_UUID, ownerUUID == null ? "" : ownerUUID.toString());
    }

    /**
     * Null when there is no owner or the owner is not a player in this level.
     */
    @Nullable
    public Player getOwnerPlayer() {
        UUID ownerUUID = this.getOwnerUUID();
        return ownerUUID == null ? null : this.level().getPlayerByUUID(ownerUUID);
    }

    public boolean isOwnedBy(Player player) {
        UUID ownerUUID = this.getOwnerUUID();
        return ownerUUID != null && ownerUUID.equals(player.getUUID());
    }

    /**
     * The protection check runs before super, so allies are refused whatever super allows.
     */
    @Override
    public boolean canAttack(LivingEntity target) {
        return !this.isProtectedFromFireball(target) && super.canAttack(target);
    }

    @Override
    @Nullable
    public LivingEntity getControllingPassenger() {
        // Only the owner riding a tame phantom steers it; any other case defers to super.
        return this.isTame() && this.getFirstPassenger() instanceof Player player && this.isOwnedBy(player)
                ? player
                : super.getControllingPassenger();
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        return this.isTame() && passenger instanceof Player player && this.isOwnedBy(player) && this.getPassengers().isEmpty();
    }

    @Override
    protected void tickRidden(Player controller, Vec3 riddenInput) {
        super.tickRidden(controller, riddenInput);
        // The phantom takes the rider's yaw and half of the rider's pitch. Head, body and previous
        // yaw are set to the same value so no older rotation is blended in.
        this.setRot(controller.getYRot(), controller.getXRot() * 0.5F);
        float yRot = this.getYRot();
        this.yHeadRot = yRot;
        this.yBodyRot = yRot;
        this.yRotO = yRot;
    }

    /**
     * Strafing is halved and backward input scaled by 0.3, and pitch splits forward input into
     * climb and travel. Looking 30 degrees down with forward 1 gives vertical -0.5 and forward
     * 0.866. Reversing with forward -1 becomes -0.3, and because vertical uses its absolute value
     * it still dives: -0.15 vertical and -0.26 forward.
     */
    @Override
    protected Vec3 getRiddenInput(Player controller, Vec3 selfInput) {
        float sideways = controller.xxa * 0.5F;
        float forward = controller.zza;
        float pitch = controller.getXRot() * Mth.DEG_TO_RAD;
        if (forward <= 0.0F) {
            forward *= 0.3F;
        }

        double vertical = -Mth.sin(pitch) * Math.abs(forward);
        double horizontalForward = Mth.cos(pitch) * forward;
        return new Vec3(sideways, vertical, horizontalForward);
    }

    @Override
    protected float getRiddenSpeed(Player controller) {
        // With the default flying speed 0.45 this is 0.6075.
        return (float) (this.getAttributeValue(Attributes.FLYING_SPEED) * 1.35D);
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        // The rider sits at 82% of the phantom's height.
        return new Vec3(0.0D, dimensions.height() * 0.82D, 0.0D);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    @Override
    protected BodyRotationControl createBodyControl() {
        return new InfernalPhantomBodyRotationControl(this);
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Handles the two taming events sent from mobInteract: 7 shows hearts, 6 shows smoke,
        // seven particles each with small random drift.
        if (id == 7 || id == 6) {
            boolean success = id == 7;
            for (int i = 0; i < 7; i++) {
                double xSpeed = this.random.nextGaussian() * 0.02D;
                double ySpeed = this.random.nextGaussian() * 0.02D;
                double zSpeed = this.random.nextGaussian() * 0.02D;
                this.level().addParticle(
                        success ? ParticleTypes.HEART : ParticleTypes.SMOKE,
                        this.getRandomX(1.0D),
                        this.getRandomY() + 0.5D,
                        this.getRandomZ(1.0D),
                        xSpeed,
                        ySpeed,
                        zSpeed
                );
            }
            return;
        }

        super.handleEntityEvent(id);
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.world.level.storage.ValueInput input) {
        super.readAdditionalSaveData(input);
        // The owner is restored before the tame flag, so a save without the tame key falls back to
        // whether an owner was found.
        String savedOwner = input.getStringOr("infernal_phantom_owner", "");
        if (!savedOwner.isBlank()) {
            try {
                this.setOwnerUUID(UUID.fromString(savedOwner));
            } catch (IllegalArgumentException ignored) {
                this.setOwnerUUID(null);
            }
        } else {
            this.setOwnerUUID(null);
        }
        // Missing tame key defaults to true only when a valid owner was read.
        this.setTame(input.getBooleanOr("infernal_phantom_tamed", this.getOwnerUUID() != null));
        this.setOrderedToStay(input.getBooleanOr("infernal_phantom_staying", false));
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.world.level.storage.ValueOutput output) {
        // The owner key is written only when an owner exists, and a missing key loads as no owner.
        super.addAdditionalSaveData(output);
        output.putBoolean("infernal_phantom_tamed", this.isTame());
        output.putBoolean("infernal_phantom_staying", this.isOrderedToStay());
        UUID ownerUUID = this.getOwnerUUID();
        if (ownerUUID != null) {
            output.putString("infernal_phantom_owner", ownerUUID.toString());
        }
    }

    /**
     * Holds MOVE and LOOK at top priority, so while it runs no lower goal can move the phantom.
     * Each tick pins the target point to the current position.
     */
    private class InfernalPhantomStayGoal extends Goal {
        private InfernalPhantomStayGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Only tame phantoms that are not ridden run this goal; tick applies the velocity
            // damping for any staying phantom.
            return InfernalPhantomEntity.this.isTame()
                    && InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle();
        }

        @Override
        public void start() {
            InfernalPhantomEntity.this.setTarget(null);
            InfernalPhantomEntity.this.moveTargetPoint = InfernalPhantomEntity.this.position();
        }

        @Override
        public void tick() {
            InfernalPhantomEntity.this.moveTargetPoint = InfernalPhantomEntity.this.position();
        }
    }

    /**
     * Flies toward the owner when more than 10 blocks away (squared 100) and stops once within 5
     * blocks (squared 25). The gap between the two thresholds keeps the goal from starting and
     * stopping every tick.
     */
    private class InfernalPhantomFollowOwnerGoal extends Goal {
        @Nullable
        private Player owner;

        private InfernalPhantomFollowOwnerGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // The owner is cached here and reused until stop, so canContinueToUse does not look
            // the player up again.
            this.owner = InfernalPhantomEntity.this.getOwnerPlayer();
            return this.owner != null
                    && !InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle()
                    && InfernalPhantomEntity.this.getTarget() == null
                    && InfernalPhantomEntity.this.distanceToSqr(this.owner) > 100.0D;
        }

        @Override
        public boolean canContinueToUse() {
            return this.owner != null
                    && !InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle()
                    && InfernalPhantomEntity.this.distanceToSqr(this.owner) > 25.0D;
        }

        @Override
        public void tick() {
            if (this.owner == null) {
                return;
            }
            // Moves the anchor too, so circling resumes around the owner when this goal ends.
            InfernalPhantomEntity.this.anchorPoint = this.owner.blockPosition().above(4);
            // Target point hovers 3.5 blocks above the owner.
            InfernalPhantomEntity.this.moveTargetPoint = this.owner.position().add(0.0D, 3.5D, 0.0D);
        }

        @Override
        public void stop() {
            this.owner = null;
        }
    }

    /**
     * Keeps idle, unridden phantoms in a ring around their commanding king while the command
     * window lasts; any target ends it.
     */
    private class InfernalPhantomFollowKingGoal extends Goal {
        @Nullable
        private InfernalPhantomKingEntity king;
        private double formationAngle;
        private double formationHeight;

        private InfernalPhantomFollowKingGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            this.king = InfernalPhantomEntity.this.getCommandingKing();
            return this.king != null
                    && !InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle()
                    && InfernalPhantomEntity.this.getTarget() == null;
        }

        @Override
        public boolean canContinueToUse() {
            return this.king != null
                    && this.king == InfernalPhantomEntity.this.getCommandingKing()
                    && !InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle()
                    && InfernalPhantomEntity.this.getTarget() == null;
        }

        @Override
        public void start() {
            // Angle and height come from the phantom's UUID, so each keeps the same slot every
            // time. The low 16 bits set the angle: 32768 gives about pi, opposite angle 0. Bits 16
            // and 17 give 0 to 3, so height is -2.5, -1.25, 0 or 1.25.
            long formationSeed = InfernalPhantomEntity.this.getUUID().getLeastSignificantBits();
            this.formationAngle = (formationSeed & 0xFFFFL) / 65535.0D * Math.PI * 2.0D;
            this.formationHeight = -2.5D + ((double) ((formationSeed >>> 16) & 0x3L)) * 1.25D;
        }

        @Override
        public void tick() {
            if (this.king == null) {
                return;
            }

            // The king's tick count turns the ring by 0.012 radians per tick, about 524 ticks per
            // full turn, and every follower turns in step.
            double movingAngle = this.formationAngle + this.king.tickCount * 0.012D;
            // Radius is at least 7: a king 5 wide gives 7, one 10 wide gives 11.
            double formationRadius = Math.max(7.0D, this.king.getBbWidth() * 0.8D + 3.0D);
            InfernalPhantomEntity.this.moveTargetPoint = this.king.position().add(
                    Mth.cos((float) movingAngle) * formationRadius,
                    this.formationHeight,
                    Mth.sin((float) movingAngle) * formationRadius
            );
        }

        @Override
        public void stop() {
            this.king = null;
        }
    }

    /**
     * Default idle flight: steps around the anchor in 18-degree increments at a radius, height
     * offset and direction chosen when the goal starts.
     */
    private class InfernalPhantomCircleGoal extends Goal {
        private float angle;
        private float distance;
        private float height;
        private float clockwise;

        private InfernalPhantomCircleGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return !InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle()
                    && InfernalPhantomEntity.this.getTarget() == null;
        }

        @Override
        public void start() {
            // Radius is 5 to 11 blocks and height offset -2 to 4, both picked again on every
            // start.
            this.distance = 5.0F + InfernalPhantomEntity.this.random.nextFloat() * 6.0F;
            this.height = -2.0F + InfernalPhantomEntity.this.random.nextFloat() * 6.0F;
            this.clockwise = InfernalPhantomEntity.this.random.nextBoolean() ? 1.0F : -1.0F;
            this.selectNext();
        }

        @Override
        public void tick() {
            Player owner = InfernalPhantomEntity.this.getOwnerPlayer();
            if (owner != null) {
                // A tame phantom's circle follows its owner whenever the owner is in this level.
                InfernalPhantomEntity.this.anchorPoint = owner.blockPosition().above(4);
            }

            // Picks the next point on a random tick, or once within 2 blocks (squared 4) of the
            // current one.
            if (InfernalPhantomEntity.this.random.nextInt(adjustedTickDelay(80)) == 0
                    || InfernalPhantomEntity.this.moveTargetPoint.distanceToSqr(InfernalPhantomEntity.this.position()) < 4.0D) {
                this.selectNext();
            }
        }

        private void selectNext() {
            // Falls back to 4 blocks above the phantom's own block if nothing has set an anchor.
            if (InfernalPhantomEntity.this.anchorPoint == null) {
                InfernalPhantomEntity.this.anchorPoint = InfernalPhantomEntity.this.blockPosition().above(4);
            }

            // 18 degrees per step makes 20 points per circle; angle persists between starts, so a
            // new circle continues from the last angle.
            this.angle += this.clockwise * 18.0F * Mth.DEG_TO_RAD;
            InfernalPhantomEntity.this.moveTargetPoint = Vec3.atLowerCornerOf(InfernalPhantomEntity.this.anchorPoint)
                    .add(
                            this.distance * Mth.cos(this.angle),
                            this.height,
                            this.distance * Mth.sin(this.angle)
                    );
        }
    }

    /**
     * Orbits the target and fires bursts. Any failure of canUse, such as death, protection, stay
     * or a rider, ends it at once.
     */
    private class InfernalPhantomMachineGunGoal extends Goal {
        private int fireDelay;
        private int reloadDelay;
        private int shotsRemaining;
        private float orbitAngle;

        private InfernalPhantomMachineGunGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalPhantomEntity.this.getTarget();
            return target != null
                    && target.isAlive()
                    && !InfernalPhantomEntity.this.isProtectedFromFireball(target)
                    && !InfernalPhantomEntity.this.isOrderedToStay()
                    && !InfernalPhantomEntity.this.isVehicle();
        }

        @Override
        public boolean canContinueToUse() {
            return this.canUse();
        }

        @Override
        public void start() {
            this.fireDelay = 0;
            this.reloadDelay = 0;
            // Each engagement starts with a full burst and a random orbit phase so phantoms on one
            // target spread out.
            this.shotsRemaining = InfernalPhantomEntity.this.getMachineGunBurstSize();
            this.orbitAngle = InfernalPhantomEntity.this.random.nextFloat() * 2.0F * (float) Math.PI;
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalPhantomEntity.this.getTarget();
            if (target == null) {
                return;
            }

            // Orbit of radius 8 at 4 blocks above the target, 0.07 radians per tick, about 90
            // ticks a lap; the point is updated even while reloading.
            this.orbitAngle += 0.07F;
            InfernalPhantomEntity.this.moveTargetPoint = target.position().add(
                    Mth.cos(this.orbitAngle) * 8.0D,
                    4.0D,
                    Mth.sin(this.orbitAngle) * 8.0D
            );

            // During reload the fire delay is not counted down, so after reload ends the leftover
            // delay of 3 still runs.
            if (this.reloadDelay > 0) {
                this.reloadDelay--;
                if (this.reloadDelay > 0) {
                    return;
                }
                this.shotsRemaining = InfernalPhantomEntity.this.getMachineGunBurstSize();
            }

            // Shots land on ticks 1, 4, ... 34 of a burst; reload covers ticks 35 to 52, and the
            // leftover delay puts the next shot on tick 54, a 20-tick gap.
            if (this.fireDelay > 0) {
                this.fireDelay--;
                if (this.fireDelay > 0) {
                    return;
                }
            }

            // Without line of sight no shot is spent and the delay stays at zero, so it tries
            // again next tick.
            if (InfernalPhantomEntity.this.hasLineOfSight(target)) {
                InfernalPhantomEntity.this.fireAt(target);
                this.shotsRemaining--;
                this.fireDelay = InfernalPhantomEntity.this.getMachineGunIntervalTicks();
                if (this.shotsRemaining <= 0) {
                    this.reloadDelay = InfernalPhantomEntity.this.getMachineGunReloadTicks();
                }
            }
        }
    }

    /**
     * Targets whatever last hurt the owner. Comparing the owner's hurt timestamp with the saved
     * one makes each new hit trigger only once. The goal runs only for its start call, since
     * canContinueToUse is false.
     */
    private class InfernalPhantomOwnerHurtByTargetGoal extends Goal {
        @Nullable
        private LivingEntity attacker;
        private int timestamp;

        private InfernalPhantomOwnerHurtByTargetGoal() {
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            Player owner = InfernalPhantomEntity.this.getOwnerPlayer();
            if (owner == null || InfernalPhantomEntity.this.isOrderedToStay()) {
                return false;
            }
            this.attacker = owner.getLastHurtByMob();
            int newTimestamp = owner.getLastHurtByMobTimestamp();
            return newTimestamp != this.timestamp && this.attacker != null && this.attacker.isAlive() && InfernalPhantomEntity.this.canAttack(this.attacker);
        }

        @Override
        public void start() {
            LivingEntity target = this.attacker;
            if (target == null) {
                return;
            }
            InfernalPhantomEntity.this.setTarget(target);
            InfernalPhantomEntity.this.alertNearbyPhantoms(target);
            Player owner = InfernalPhantomEntity.this.getOwnerPlayer();
            if (owner != null) {
                // Saves the timestamp only after acting, so a hit whose attacker could not be
                // attacked is checked again on later ticks.
                this.timestamp = owner.getLastHurtByMobTimestamp();
            }
            this.attacker = null;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }
    }

    /**
     * Revenge on the phantom's own attacker, using the same timestamp rule, at lower priority than
     * the owner goals.
     */
    private class InfernalPhantomHurtByTargetGoal extends Goal {
        @Nullable
        private LivingEntity attacker;
        private int timestamp;

        private InfernalPhantomHurtByTargetGoal() {
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            if (InfernalPhantomEntity.this.isOrderedToStay()) {
                return false;
            }
            this.attacker = InfernalPhantomEntity.this.getLastHurtByMob();
            int newTimestamp = InfernalPhantomEntity.this.getLastHurtByMobTimestamp();
            return newTimestamp != this.timestamp && this.attacker != null && this.attacker.isAlive() && InfernalPhantomEntity.this.canAttack(this.attacker);
        }

        @Override
        public void start() {
            LivingEntity target = this.attacker;
            if (target == null) {
                return;
            }
            InfernalPhantomEntity.this.setTarget(target);
            InfernalPhantomEntity.this.alertNearbyPhantoms(target);
            this.timestamp = InfernalPhantomEntity.this.getLastHurtByMobTimestamp();
            this.attacker = null;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }
    }

    /**
     * Targets whatever the owner last hurt, again acting once per new timestamp.
     */
    private class InfernalPhantomOwnerHurtTargetGoal extends Goal {
        @Nullable
        private LivingEntity ownerTarget;
        private int timestamp;

        private InfernalPhantomOwnerHurtTargetGoal() {
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            Player owner = InfernalPhantomEntity.this.getOwnerPlayer();
            if (owner == null || InfernalPhantomEntity.this.isOrderedToStay()) {
                return false;
            }
            this.ownerTarget = owner.getLastHurtMob();
            int newTimestamp = owner.getLastHurtMobTimestamp();
            return newTimestamp != this.timestamp
                    && this.ownerTarget != null
                    && this.ownerTarget.isAlive()
                    && InfernalPhantomEntity.this.canAttack(this.ownerTarget);
        }

        @Override
        public void start() {
            LivingEntity target = this.ownerTarget;
            if (target == null) {
                return;
            }
            InfernalPhantomEntity.this.setTarget(target);
            InfernalPhantomEntity.this.alertNearbyPhantoms(target);
            Player owner = InfernalPhantomEntity.this.getOwnerPlayer();
            if (owner != null) {
                this.timestamp = owner.getLastHurtMobTimestamp();
            }
            this.ownerTarget = null;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }
    }

    /**
     * The empty tick leaves head rotation to the move control and tickRidden.
     */
    private static class InfernalPhantomLookControl extends LookControl {
        private InfernalPhantomLookControl(Mob mob) {
            super(mob);
        }

        @Override
        public void tick() {
        }
    }

    /**
     * Steers toward moveTargetPoint like a diving flyer: yaw turns at most 6 degrees a tick, speed
     * builds while flying straight and drops while turning, and velocity eases toward the wanted
     * vector. It does nothing while ridden, where rider input drives movement.
     */
    private class InfernalPhantomMoveControl extends MoveControl {
        private float speed = 0.1F;

        private InfernalPhantomMoveControl(Mob mob) {
            super(mob);
        }

        @Override
        public void tick() {
            if (InfernalPhantomEntity.this.isVehicle()) {
                return;
            }

            // On hitting a wall it turns around and resets to the minimum speed.
            if (InfernalPhantomEntity.this.horizontalCollision) {
                InfernalPhantomEntity.this.setYRot(InfernalPhantomEntity.this.getYRot() + 180.0F);
                this.speed = 0.1F;
            }

            double xDistance = InfernalPhantomEntity.this.moveTargetPoint.x - InfernalPhantomEntity.this.getX();
            double yDistance = InfernalPhantomEntity.this.moveTargetPoint.y - InfernalPhantomEntity.this.getY();
            double zDistance = InfernalPhantomEntity.this.moveTargetPoint.z - InfernalPhantomEntity.this.getZ();
            double horizontalDistance = Math.sqrt(xDistance * xDistance + zDistance * zDistance);

            // A target straight above or below gives no horizontal distance to divide by, so it
            // returns early and leaves velocity as it is.
            if (Math.abs(horizontalDistance) <= 1.0E-5F) {
                return;
            }

            // Shrinks horizontal travel as the climb grows: dx 10, dz 0, dy 5 gives scale 1 -
            // 3.5/10 = 0.65, so dx becomes 6.5.
            double horizontalScale = 1.0D - Math.abs(yDistance * 0.7D) / horizontalDistance;
            xDistance *= horizontalScale;
            zDistance *= horizontalScale;
            horizontalDistance = Math.sqrt(xDistance * xDistance + zDistance * zDistance);
            double totalDistance = Math.sqrt(xDistance * xDistance + zDistance * zDistance + yDistance * yDistance);
            float previousYaw = InfernalPhantomEntity.this.getYRot();
            float targetAngle = (float) Mth.atan2(zDistance, xDistance);
            // The +90 and -90 convert between atan2 angles, where 0 points along +x, and entity
            // yaw.
            float currentAngle = Mth.wrapDegrees(InfernalPhantomEntity.this.getYRot() + 90.0F);
            float wantedAngle = Mth.wrapDegrees(targetAngle * 57.295776F);
            InfernalPhantomEntity.this.setYRot(Mth.approachDegrees(currentAngle, wantedAngle, 6.0F) - 90.0F);
            InfernalPhantomEntity.this.yBodyRot = InfernalPhantomEntity.this.getYRot();

            // Under 3 degrees of turn speed rises by 0.01 a tick toward 1.8; sharper turns pull it
            // toward 0.25 by 0.03.
            if (Mth.degreesDifferenceAbs(previousYaw, InfernalPhantomEntity.this.getYRot()) < 3.0F) {
                this.speed = Mth.approach(this.speed, 1.8F, 0.01F);
            } else {
                this.speed = Mth.approach(this.speed, 0.25F, 0.03F);
            }

            float wantedPitch = (float) -(Mth.atan2(-yDistance, horizontalDistance) * 180.0D / (float) Math.PI);
            InfernalPhantomEntity.this.setXRot(wantedPitch);

            float movementAngle = InfernalPhantomEntity.this.getYRot() + 90.0F;
            // Each axis is weighted by its share of the total distance, so motion along the long
            // axis dominates.
            double xAcceleration = this.speed * Mth.cos(movementAngle * Mth.DEG_TO_RAD) * Math.abs(xDistance / totalDistance);
            double zAcceleration = this.speed * Mth.sin(movementAngle * Mth.DEG_TO_RAD) * Math.abs(zDistance / totalDistance);
            double yAcceleration = this.speed * Mth.sin(wantedPitch * Mth.DEG_TO_RAD) * Math.abs(yDistance / totalDistance);
            Vec3 movement = InfernalPhantomEntity.this.getDeltaMovement();
            // Velocity moves 20% of the way to the wanted vector each tick, which smooths
            // direction changes.
            InfernalPhantomEntity.this.setDeltaMovement(movement.add(
                    new Vec3(xAcceleration, yAcceleration, zAcceleration).subtract(movement).scale(0.2D)
            ));
        }
    }

    private class InfernalPhantomBodyRotationControl extends BodyRotationControl {
        private InfernalPhantomBodyRotationControl(Mob mob) {
            super(mob);
        }

        /**
         * The head takes the previous body yaw and the body snaps to the entity yaw, so the head
         * trails one update behind.
         */
        @Override
        public void clientTick() {
            InfernalPhantomEntity.this.yHeadRot = InfernalPhantomEntity.this.yBodyRot;
            InfernalPhantomEntity.this.yBodyRot = InfernalPhantomEntity.this.getYRot();
        }
    }
}
