/*
 * A tameable, rideable Ravager variant that walks on lava and can charge in a straight line. On
 * the server, tick counts down the charge cooldown and then either advances an active charge
 * through tickCharge or tries to start one at the current AI target; while ridden, tickRidden
 * starts charges from the owner's sprint input instead. During a charge, travel removes horizontal
 * steering, so only the velocity set by tickCharge moves the entity. Tamed state, owner UUID and
 * the charging flag live in synched entity data, and the owner UUID drives the ally checks, the
 * follow goal and three nested target goals. Using an infernal gem on an untamed one gives a
 * one-in-three taming chance, and the owner mounts by using it without sneaking.
 */
package net.cytetor.infernum.entity.custom.ash_ravager;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.item.ModItems;

public class AshRavagerEntity extends Ravager {

    /**
     * Remaining-tick budget for a charge. tickCharge decrements it once per server tick, so a
     * charge that hits no wall moves for 32 ticks, with its horizontal velocity reset to
     * CHARGE_SPEED on each of them.
     */
    private static final int CHARGE_DURATION = 32;
    /**
     * Set when a charge starts and counted down in tick even while charging. After a full 32-tick
     * charge, about 68 ticks of the 100 remain before the next charge can begin.
     */
    private static final int CHARGE_COOLDOWN = 100;

    /**
     * Number of consecutive qualifying ticks (owner sprinting, forward input above 0.8, charge
     * allowed) that tryStartRiderCharge must count before it fires.
     */
    private static final int RIDER_CHARGE_WINDUP_TICKS = 8;

    /**
     * Horizontal velocity written each charge tick. CHARGE_DAMAGE is dealt at most once per entity
     * per charge, because chargeHitEntities filters out repeat hits.
     */
    private static final double CHARGE_SPEED = 0.90D;
    private static final float CHARGE_DAMAGE = 18.0F;
    private static final double CHARGE_KNOCKBACK = 2.0D;

    /**
     * Squared so they compare directly with distanceToSqr. A target 10 blocks away gives 100,
     * which lies between 49 and 484, so a charge can start; at 5 blocks, 25 is below 49 and no
     * charge starts.
     */
    private static final double MINIMUM_CHARGE_DISTANCE_SQR = 7.0D * 7.0D;
    private static final double MAXIMUM_CHARGE_DISTANCE_SQR = 22.0D * 22.0D;

    /**
     * Amount the ravager's bounding box grows in every direction when the ally-defence goal looks
     * for friendly ravagers.
     */
    private static final double ALLY_DEFENCE_RANGE = 24.0D;

    /**
     * Synched so clients see the tamed state; it defaults to false in defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.defineId(AshRavagerEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Owner kept as a string because that is the serializer used. A blank value means no owner,
     * and getOwnerUUID parses it back on every read.
     */
    private static final EntityDataAccessor<String> DATA_OWNER_UUID =
            SynchedEntityData.defineId(AshRavagerEntity.class, EntityDataSerializers.STRING);

    /**
     * Written only by server-side charge code; isCharging reads it in travel, doHurtTarget and the
     * follow goal.
     */
    private static final EntityDataAccessor<Boolean> DATA_CHARGING =
            SynchedEntityData.defineId(AshRavagerEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Server-only charge counters. None of them is saved, and readAdditionalSaveData resets
     * chargeTicks.
     */
    private int chargeTicks;
    private int chargeCooldown;
    private int riderChargeWindup;

    /**
     * Unit horizontal vector for the current charge. Vec3.ZERO means no charge, and tickCharge
     * stops a charge whose direction is near zero.
     */
    private Vec3 chargeDirection = Vec3.ZERO;
    /**
     * Entity IDs already struck during the current charge. Cleared both when a charge starts and
     * when it stops, so each entity is hit at most once per charge.
     */
    private final Set<Integer> chargeHitEntities = new HashSet<>();

    public AshRavagerEntity(EntityType<? extends AshRavagerEntity> entityType, Level level) {
        super(entityType, level);
        // A zero lava malus lets paths cross lava without penalty, which matches canStandOnFluid
        // and the lava float in tick.
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
    }

    /**
     * Knockback resistance 1.0 is the full value, so ordinary hits do not push it back; step
     * height 1.0 lets it walk up full blocks.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 130.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.ATTACK_DAMAGE, 14.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ARMOR, 10.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority. FollowOwner at 4 ranks below melee at 2, and it also
        // refuses to run whenever a target is set.
        this.goalSelector.addGoal(0, new FloatGoal(this));

        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.05D, true));
        this.goalSelector.addGoal(4, new AshRavagerFollowOwnerGoal(this, 1.10D, 9.0F, 3.5F));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.60D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Target order: retaliate first, then the owner's attacker, then the owner's victim, then
        // attackers of friendly ravagers nearby.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new AshRavagerOwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(3, new AshRavagerOwnerHurtTargetGoal(this));
        this.targetSelector.addGoal(4, new AshRavagerAllyHurtByTargetGoal(this));
    }

    @Override
    protected void updateControlFlags() {
        // The parent sets the flags first; clearing them afterwards overrides the parent for this
        // tick while the owner rides.
        super.updateControlFlags();

        // The owning rider takes over; AI goals must not steer or pick targets
        if (this.getControllingPassenger() instanceof Player player && this.isOwnedBy(player)) {
            this.goalSelector.setControlFlag(Goal.Flag.MOVE, false);
            this.goalSelector.setControlFlag(Goal.Flag.JUMP, false);
            this.goalSelector.setControlFlag(Goal.Flag.LOOK, false);
            this.goalSelector.setControlFlag(Goal.Flag.TARGET, false);
        }
    }

    @Override
    public boolean canStandOnFluid(FluidState fluidState) {
        // Lava counts as standable, so it walks on the lava surface; other fluids use the parent
        // rule.
        return fluidState.is(FluidTags.LAVA) || super.canStandOnFluid(fluidState);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        builder.define(DATA_TAMED, false);
        builder.define(DATA_OWNER_UUID, "");
        builder.define(DATA_CHARGING, false);
    }

    public boolean isTamed() {
        return this.entityData.get(DATA_TAMED);
    }

    public void setTamed(boolean tamed) {
        this.entityData.set(DATA_TAMED, tamed);
    }

    /**
     * Parsing happens on every call. A blank or malformed string yields empty instead of throwing,
     * so corrupted data simply reads as having no owner.
     */
    public Optional<UUID> getOwnerUUID() {
        String storedUuid = this.entityData.get(DATA_OWNER_UUID);

        if (storedUuid.isBlank()) {
            return Optional.empty();
        }

        try {
            return Optional.of(UUID.fromString(storedUuid));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    public void setOwnerUUID(UUID ownerUuid) {
        // Passing null clears the owner by storing a blank string.
        this.entityData.set(DATA_OWNER_UUID, ownerUuid == null ? "" : ownerUuid.toString());
    }

    /**
     * Returns null when untamed, when there is no owner, or when the owner player is not in this
     * level. Only players are looked up, so a non-null result is always a player.
     */
    public LivingEntity getOwnerEntity() {
        if (!this.isTamed() || this.getOwnerUUID().isEmpty()) {
            return null;
        }

        return this.level().getPlayerByUUID(this.getOwnerUUID().get());
    }

    /**
     * Compares UUIDs only and ignores the tamed flag; with no owner stored it returns false.
     */
    public boolean isOwnedBy(Player player) {
        return this.getOwnerUUID()
                .map(ownerUUID -> ownerUUID.equals(player.getUUID()))
                .orElse(false);
    }

    /**
     * Clearing the target stops it attacking the tamer. Persistence keeps it from despawning, and
     * taming restores full health.
     */
    public void tame(Player player) {
        this.setTamed(true);
        this.setOwnerUUID(player.getUUID());

        this.setTarget(null);

        this.setPersistenceRequired();
        this.setHealth(this.getMaxHealth());
    }

    public boolean isCharging() {
        return this.entityData.get(DATA_CHARGING);
    }

    private void setCharging(boolean charging) {
        this.entityData.set(DATA_CHARGING, charging);
    }

    /**
     * A charge may start only when the cooldown has run out, no charge is active, the entity is on
     * the ground and AI is enabled.
     */
    private boolean canStartCharge() {
        return this.chargeCooldown <= 0
                && !this.isCharging()
                && this.onGround()
                && !this.isNoAi();
    }

    /**
     * Charge state lives only on the server; clients learn of it through DATA_CHARGING.
     */
    private void startCharge(Vec3 direction) {
        if (this.level().isClientSide()) {
            return;
        }

        // The vertical part is dropped so the charge stays level. A direction shorter than 0.1
        // (lengthSqr below 0.01), such as a target straight overhead, starts nothing.
        Vec3 horizontalDirection = new Vec3(direction.x, 0.0D, direction.z);

        if (horizontalDirection.lengthSqr() < 0.01D) {
            return;
        }

        this.chargeDirection = horizontalDirection.normalize();
        this.chargeTicks = CHARGE_DURATION;
        // The cooldown starts with the charge, not after it, so it runs down while the charge is
        // in progress.
        this.chargeCooldown = CHARGE_COOLDOWN;
        this.riderChargeWindup = 0;
        this.chargeHitEntities.clear();

        // Stopping navigation keeps path following from fighting the velocity that tickCharge
        // sets.
        this.getNavigation().stop();
        this.setCharging(true);
        this.faceChargeDirection();

        // A null player makes the sound play for every nearby listener.
        this.level().playSound(
                null,
                this.blockPosition(),
                SoundEvents.RAVAGER_ROAR,
                SoundSource.NEUTRAL,
                1.35F,
                0.65F
        );

        this.level().playSound(
                null,
                this.blockPosition(),
                SoundEvents.BLAZE_SHOOT,
                SoundSource.NEUTRAL,
                0.80F,
                0.65F
        );
    }

    /**
     * Server-side step for an active charge, called from tick only while charging.
     */
    private void tickCharge() {
        if (!this.isCharging()) {
            return;
        }

        if (this.level().isClientSide()) {
            return;
        }

        // Decrementing first means the tick that reaches zero still moves and hits before the
        // charge stops. A charge starting at 32 therefore gets exactly 32 moving ticks.
        this.chargeTicks--;

        if (this.chargeDirection.lengthSqr() < 0.01D) {
            this.stopCharge();
            return;
        }

        // horizontalCollision reflects the previous move. Running into a wall ends the charge
        // early with the impact effect and leaves the cooldown running.
        if (this.horizontalCollision) {
            this.createWallImpact();
            this.stopCharge();
            return;
        }

        this.faceChargeDirection();

        Vec3 currentMovement = this.getDeltaMovement();

        // Vertical velocity is kept so gravity and the lava float still apply during a charge.
        this.setDeltaMovement(
                this.chargeDirection.x * CHARGE_SPEED,
                currentMovement.y,
                this.chargeDirection.z * CHARGE_SPEED
        );

        // Marks the velocity as changed so the server sends it to clients right away.
        this.hurtMarked = true;

        this.spawnChargeTrailParticles();
        // Damage is checked after the velocity update, using the box pushed ahead of the entity.
        this.hurtEntitiesInChargePath();

        if (this.chargeTicks <= 0) {
            this.stopCharge();
        }
    }

    /**
     * Clears every charge field except the cooldown, so a stopped charge still has to wait out the
     * remaining cooldown.
     */
    private void stopCharge() {
        this.chargeTicks = 0;
        this.riderChargeWindup = 0;
        this.chargeDirection = Vec3.ZERO;
        this.chargeHitEntities.clear();

        this.setCharging(false);
    }

    /**
     * Turns the direction into a yaw by subtracting 90 from atan2(z, x). For (0, 0, 1), atan2
     * gives 90 degrees and the yaw becomes 0, which faces +Z. Setting yRotO as well stops clients
     * interpolating from the old heading.
     */
    private void faceChargeDirection() {
        float chargeYaw = (float)(Mth.atan2(this.chargeDirection.z, this.chargeDirection.x) * Mth.RAD_TO_DEG) - 90.0F;

        this.setYRot(chargeYaw);
        this.yRotO = chargeYaw;

        this.yBodyRot = chargeYaw;
        this.yHeadRot = chargeYaw;
    }

    private void spawnChargeTrailParticles() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // The trail is placed 0.9 blocks behind the centre, against the charge direction.
        double rearX = this.getX() - this.chargeDirection.x * 0.9D;
        double rearZ = this.getZ() - this.chargeDirection.z * 0.9D;

        serverLevel.sendParticles(
                ParticleTypes.ASH,
                rearX,
                this.getY() + 0.35D,
                rearZ,
                5,
                0.65D,
                0.20D,
                0.65D,
                0.025D
        );

        // Ash spawns every tick, flame every second tick and large smoke every fourth tick, which
        // thins out the denser effects.
        if (this.tickCount % 2 == 0) {
            serverLevel.sendParticles(
                    ParticleTypes.SMALL_FLAME,
                    rearX,
                    this.getY() + 0.25D,
                    rearZ,
                    2,
                    0.45D,
                    0.15D,
                    0.45D,
                    0.015D
            );
        }

        if (this.tickCount % 4 == 0) {
            serverLevel.sendParticles(
                    ParticleTypes.LARGE_SMOKE,
                    rearX,
                    this.getY() + 0.25D,
                    rearZ,
                    2,
                    0.50D,
                    0.15D,
                    0.50D,
                    0.010D
            );
        }
    }

    private void spawnChargeImpactParticles(LivingEntity target) {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Effects centre on the target's mid-height.
        double impactY = target.getY() + target.getBbHeight() * 0.5D;

        serverLevel.sendParticles(
                ParticleTypes.FLAME,
                target.getX(),
                impactY,
                target.getZ(),
                12,
                0.40D,
                0.40D,
                0.40D,
                0.05D
        );

        serverLevel.sendParticles(
                ParticleTypes.CRIT,
                target.getX(),
                impactY,
                target.getZ(),
                10,
                0.30D,
                0.30D,
                0.30D,
                0.06D
        );

        serverLevel.sendParticles(
                ParticleTypes.LARGE_SMOKE,
                target.getX(),
                impactY,
                target.getZ(),
                5,
                0.35D,
                0.35D,
                0.35D,
                0.025D
        );
    }

    /**
     * Called from tickCharge just before stopCharge when a charge hits a wall; it adds effects
     * only.
     */
    private void createWallImpact() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        serverLevel.sendParticles(
                ParticleTypes.LARGE_SMOKE,
                this.getX(),
                this.getY() + 0.80D,
                this.getZ(),
                12,
                0.80D,
                0.50D,
                0.80D,
                0.04D
        );

        serverLevel.sendParticles(
                ParticleTypes.FLAME,
                this.getX(),
                this.getY() + 0.60D,
                this.getZ(),
                8,
                0.60D,
                0.40D,
                0.60D,
                0.04D
        );

        this.level().playSound(
                null,
                this.blockPosition(),
                SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.NEUTRAL,
                0.75F,
                0.75F
        );
    }

    private void hurtEntitiesInChargePath() {
        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Hitbox is widened and pushed slightly ahead in the charge direction
        AABB chargeHitbox = this.getBoundingBox()
                .inflate(0.85D, 0.30D, 0.85D)
                .move(this.chargeDirection.x * 0.95D, 0.0D, this.chargeDirection.z * 0.95D);

        List<LivingEntity> entities = this.level().getEntitiesOfClass(
                LivingEntity.class,
                chargeHitbox,
                this::canChargeHit
        );

        for (LivingEntity target : entities) {
            // The ID is recorded before hurting, so a target that refuses the damage is not tried
            // again during this charge.
            this.chargeHitEntities.add(target.getId());

            boolean damaged = target.hurtServer(
                    serverLevel,
                    this.damageSources().mobAttack(this),
                    CHARGE_DAMAGE
            );

            // Effects and sound play only when damage actually landed.
            if (damaged) {
                this.spawnChargeImpactParticles(target);

                this.level().playSound(
                        null,
                        target.blockPosition(),
                        SoundEvents.RAVAGER_ATTACK,
                        SoundSource.NEUTRAL,
                        1.0F,
                        0.70F
                );
            }

            // Knockback is applied whether or not damage landed. As in vanilla attacks, the offset
            // from target to ravager is passed so the target is pushed away from the ravager.
            target.knockback(
                    CHARGE_KNOCKBACK,
                    this.getX() - target.getX(),
                    this.getZ() - target.getZ()
            );
        }
    }

    /**
     * Filter for hurtEntitiesInChargePath. It rejects the ravager itself, dead entities, anything
     * already hit this charge, the rider and allies. Allies include the owner, the owner's allies
     * and friendly ravagers, through considersEntityAsAlly.
     */
    private boolean canChargeHit(LivingEntity target) {
        if (target == this || !target.isAlive()) {
            return false;
        }

        if (this.chargeHitEntities.contains(target.getId())) {
            return false;
        }

        if (this.getControllingPassenger() == target) {
            return false;
        }

        return !this.isAlliedTo(target);
    }

    private void tryStartTargetCharge() {
        if (!this.canStartCharge()) {
            return;
        }

        // The caller in tick already skips ridden ravagers; this guard also keeps a ridden one
        // from charging at its AI target.
        if (this.isVehicle()) {
            return;
        }

        LivingEntity target = this.getTarget();

        if (target == null || !target.isAlive()) {
            return;
        }

        double distanceSqr = this.distanceToSqr(target);

        if (distanceSqr < MINIMUM_CHARGE_DISTANCE_SQR || distanceSqr > MAXIMUM_CHARGE_DISTANCE_SQR) {
            return;
        }

        // Line of sight is checked last, after the cheaper distance checks.
        if (!this.hasLineOfSight(target)) {
            return;
        }

        // The full offset to the target is passed; startCharge flattens and normalizes it.
        this.startCharge(target.position().subtract(this.position()));
    }

    /**
     * Server-side only; called from tickRidden once per ridden tick with the rider's forward
     * input.
     */
    private void tryStartRiderCharge(Player player, float forwardInput) {
        if (this.level().isClientSide()) {
            return;
        }

        if (!this.isOwnedBy(player)) {
            this.riderChargeWindup = 0;
            return;
        }

        // The rider must sprint forward for a number of ticks before a charge starts
        if (!player.isSprinting() || forwardInput <= 0.80F) {
            this.riderChargeWindup = 0;
            return;
        }

        // When the charge is blocked by cooldown, being airborne or an active charge, the windup
        // is neither reset nor advanced, so built-up ticks are kept until a charge becomes
        // possible.
        if (!this.canStartCharge()) {
            return;
        }

        this.riderChargeWindup++;

        if (this.riderChargeWindup < RIDER_CHARGE_WINDUP_TICKS) {
            return;
        }

        this.riderChargeWindup = 0;

        // Builds the facing vector from the player's yaw. Yaw 0 gives (0, 0, 1), along +Z; yaw 90
        // gives (-1, 0, 0), along -X.
        float yawRadians = player.getYRot() * Mth.DEG_TO_RAD;

        Vec3 direction = new Vec3(
                -Mth.sin(yawRadians),
                0.0D,
                Mth.cos(yawRadians)
        );

        this.startCharge(direction);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The gem is used up on every attempt, success or failure, unless the player is in
        // creative mode. The roll and the taming happen only on the server, which broadcasts the
        // result so clients can show particles.
        if (!this.isTamed() && stack.is(ModItems.INFERNAL_GEM.get())) {
            if (!this.level().isClientSide()) {
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }

                if (this.random.nextInt(3) == 0) {
                    this.tame(player);
                    this.level().broadcastEntityEvent(this, (byte)7);
                } else {
                    this.level().broadcastEntityEvent(this, (byte)6);
                }
            }

            // Both sides report success, so the parent interaction does not also run for a gem
            // use.
            return this.level().isClientSide()
                    ? InteractionResult.SUCCESS
                    : InteractionResult.SUCCESS_SERVER;
        }

        // Sneaking falls through to the parent, so the owner can interact without mounting. Riding
        // starts only on the server.
        if (this.isTamed()
                && this.isOwnedBy(player)
                && !player.isShiftKeyDown()
                && !this.isVehicle()) {
            if (!this.level().isClientSide()) {
                player.startRiding(this);
            }

            return this.level().isClientSide()
                    ? InteractionResult.SUCCESS
                    : InteractionResult.SUCCESS_SERVER;
        }

        return super.mobInteract(player, hand);
    }

    @Override
    public void handleEntityEvent(byte id) {
        // 7 = taming succeeded, 6 = taming failed
        if (id == 7 || id == 6) {
            // Runs on the client after the server broadcast. Seven particles are scattered over
            // the bounding box with small random drift.
            ParticleOptions particle = id == 7 ? ParticleTypes.HEART : ParticleTypes.SMOKE;

            for (int i = 0; i < 7; i++) {
                double particleX = this.getX() + (this.random.nextDouble() - 0.5D) * this.getBbWidth();
                double particleY = this.getY() + 0.5D + this.random.nextDouble() * this.getBbHeight();
                double particleZ = this.getZ() + (this.random.nextDouble() - 0.5D) * this.getBbWidth();

                this.level().addParticle(
                        particle,
                        particleX,
                        particleY,
                        particleZ,
                        this.random.nextGaussian() * 0.02D,
                        this.random.nextGaussian() * 0.02D,
                        this.random.nextGaussian() * 0.02D
                );
            }

            return;
        }

        super.handleEntityEvent(id);
    }

    @Override
    public void tick() {
        super.tick();

        // Keep floating upward while submerged in lava
        if (this.isInLava() && !this.onGround()) {
            // Raises vertical speed to at least 0.1 without slowing an entity already rising
            // faster.
            Vec3 movement = this.getDeltaMovement();

            this.setDeltaMovement(
                    movement.x,
                    Math.max(movement.y, 0.10D),
                    movement.z
            );

            this.hurtMarked = true;
        }

        if (!this.level().isClientSide()) {
            // The cooldown runs every server tick, including during a charge.
            if (this.chargeCooldown > 0) {
                this.chargeCooldown--;
            }

            if (this.isCharging()) {
                this.tickCharge();
            } else if (!this.isVehicle()) {
                // Charges aimed at a target are only tried while nobody is riding. A ridden
                // ravager charges only through tryStartRiderCharge, called from tickRidden.
                this.tryStartTargetCharge();
            }

            // Drops any target that has become an ally, such as the tamer after taming or a
            // ravager with the same owner.
            if (this.isTamed()) {
                LivingEntity target = this.getTarget();

                if (target != null && this.isAlliedTo(target)) {
                    this.setTarget(null);
                }
            }
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // While charging, melee swings deal no damage; hits come only from the charge path check.
        if (this.isCharging()) {
            return false;
        }

        return super.doHurtTarget(level, target);
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Allies are refused before the parent rules are checked.
        if (this.isAlliedTo(target)) {
            return false;
        }

        return super.canAttack(target);
    }

    @Override
    protected boolean considersEntityAsAlly(Entity entity) {
        // Checks run in order: self, owner, the owner's allies (only while the owner player is
        // present), other ash ravagers by ownership, then the parent rule.
        if (entity == this) {
            return true;
        }

        if (entity instanceof Player player && this.isOwnedBy(player)) {
            return true;
        }

        LivingEntity owner = this.getOwnerEntity();

        if (owner != null && owner.isAlliedTo(entity)) {
            return true;
        }

        if (entity instanceof AshRavagerEntity otherRavager) {
            return this.isFriendlyAshRavager(otherRavager);
        }

        return super.considersEntityAsAlly(entity);
    }

    /**
     * Two wild ravagers are friendly. Two tamed ones are friendly only when both have the same
     * owner UUID present. A wild and a tamed ravager are never friendly.
     */
    private boolean isFriendlyAshRavager(AshRavagerEntity other) {
        if (other == this) {
            return true;
        }

        if (!this.isTamed() && !other.isTamed()) {
            return true;
        }

        if (this.isTamed() && other.isTamed()) {
            return this.getOwnerUUID().isPresent()
                    && this.getOwnerUUID().equals(other.getOwnerUUID());
        }

        return false;
    }

    /**
     * Returns the first passenger when it is living, otherwise null; the passenger need not be a
     * player.
     */
    public LivingEntity getControllingPassenger() {
        Entity passenger = this.getFirstPassenger();

        return passenger instanceof LivingEntity livingEntity
                ? livingEntity
                : null;
    }

    @Override
    protected void tickRidden(Player player, Vec3 riddenInput) {
        super.tickRidden(player, riddenInput);

        // The charge check runs here, before the rider's movement is applied, because the server
        // does not run travel for a player-steered mount. If a charge starts on this tick, travel
        // skips the normal mounted movement.
        this.tryStartRiderCharge(player, player.zza);
    }

    @Override
    public void travel(Vec3 travelVector) {
        // During a charge, horizontal input is zeroed and only the vertical part is passed on, so
        // the velocity from tickCharge carries the entity.
        if (this.isCharging()) {
            super.travel(new Vec3(0.0D, travelVector.y, 0.0D));
            return;
        }

        if (this.isAlive()
                && this.isVehicle()
                && this.getControllingPassenger() instanceof Player player
                && this.isOwnedBy(player)) {

            // The mount copies the owner's yaw and half the owner's pitch, and body and head
            // follow that yaw.
            this.setYRot(player.getYRot());
            this.yRotO = this.getYRot();

            this.setXRot(player.getXRot() * 0.5F);
            this.setRot(this.getYRot(), this.getXRot());

            this.yBodyRot = this.getYRot();
            this.yHeadRot = this.yBodyRot;

            // Strafing is halved and backward input is quartered. A full reverse input of -1
            // becomes -0.25, while forward input is unchanged.
            float strafeInput = player.xxa * 0.5F;
            float forwardInput = player.zza;

            if (forwardInput <= 0.0F) {
                forwardInput *= 0.25F;
            }

            // Only the side in control of movement runs the mounted travel, at 1.1 times movement
            // speed (0.30 becomes 0.33). Otherwise, a server with a player rider zeroes the
            // velocity instead of moving the mount itself.
            if (this.isLocalInstanceAuthoritative()) {
                float mountedSpeed = (float)(this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 1.10D);
                this.setSpeed(mountedSpeed);

                super.travel(new Vec3(
                        strafeInput,
                        travelVector.y,
                        forwardInput
                ));
            } else if (player instanceof ServerPlayer) {
                this.setDeltaMovement(Vec3.ZERO);
            }

            return;
        }

        super.travel(travelVector);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);

        output.putBoolean("Tamed", this.isTamed());

        // The owner is written only when present, and the reader treats a missing key as no owner.
        this.getOwnerUUID().ifPresent(ownerUUID ->
                output.putString("Owner", ownerUUID.toString())
        );
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);

        this.setTamed(input.getBooleanOr("Tamed", false));

        String storedOwner = input.getStringOr("Owner", "");

        // A blank or malformed saved owner clears the owner instead of failing the load.
        if (!storedOwner.isBlank()) {
            try {
                this.setOwnerUUID(UUID.fromString(storedOwner));
            } catch (IllegalArgumentException exception) {
                this.setOwnerUUID(null);
            }
        } else {
            this.setOwnerUUID(null);
        }

        // A loaded entity never resumes a charge, because chargeDirection and the synched flag are
        // reset.
        this.chargeTicks = 0;
        this.chargeDirection = Vec3.ZERO;
        this.setCharging(false);
    }

    private boolean isOwnerTarget(LivingEntity target) {
        // True only when the target is the owner player; the target goals use it to avoid turning
        // on the owner.
        return target instanceof Player player && this.isOwnedBy(player);
    }

    /**
     * Targets whoever last hurt the owner. It fires only when the owner's last-hurt timestamp
     * differs from the one it last handled, so each hit on the owner is answered once.
     */
    private static class AshRavagerOwnerHurtByTargetGoal extends TargetGoal {
        private final AshRavagerEntity ravager;
        private LivingEntity attacker;
        /**
         * Starts at 0 and is updated in start to the owner's timestamp at that moment.
         */
        private int timestamp;

        private AshRavagerOwnerHurtByTargetGoal(AshRavagerEntity ravager) {
            super(ravager, false);
            this.ravager = ravager;
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            // It does not run while ridden or untamed, because the rider controls targeting then.
            if (!this.ravager.isTamed() || this.ravager.isVehicle()) {
                return false;
            }

            LivingEntity owner = this.ravager.getOwnerEntity();

            if (owner == null) {
                return false;
            }

            this.attacker = owner.getLastHurtByMob();
            int currentTimestamp = owner.getLastHurtByMobTimestamp();

            return currentTimestamp != this.timestamp
                    && this.attacker != null
                    && this.canAttack(this.attacker, TargetingConditions.DEFAULT)
                    && !this.ravager.isOwnerTarget(this.attacker);
        }

        @Override
        public void start() {
            this.ravager.setTarget(this.attacker);

            LivingEntity owner = this.ravager.getOwnerEntity();

            if (owner != null) {
                this.timestamp = owner.getLastHurtByMobTimestamp();
            }

            super.start();
        }
    }

    /**
     * Mirror of the owner-hurt-by goal for the owner's victims. It targets the mob the owner last
     * hurt, once per new owner attack timestamp.
     */
    private static class AshRavagerOwnerHurtTargetGoal extends TargetGoal {
        private final AshRavagerEntity ravager;
        private LivingEntity target;
        private int timestamp;

        private AshRavagerOwnerHurtTargetGoal(AshRavagerEntity ravager) {
            super(ravager, false);
            this.ravager = ravager;
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            if (!this.ravager.isTamed() || this.ravager.isVehicle()) {
                return false;
            }

            LivingEntity owner = this.ravager.getOwnerEntity();

            if (owner == null) {
                return false;
            }

            this.target = owner.getLastHurtMob();
            int currentTimestamp = owner.getLastHurtMobTimestamp();

            return currentTimestamp != this.timestamp
                    && this.target != null
                    && this.canAttack(this.target, TargetingConditions.DEFAULT)
                    && !this.ravager.isOwnerTarget(this.target);
        }

        @Override
        public void start() {
            this.ravager.setTarget(this.target);

            LivingEntity owner = this.ravager.getOwnerEntity();

            if (owner != null) {
                this.timestamp = owner.getLastHurtMobTimestamp();
            }

            super.start();
        }
    }

    /**
     * Defends friendly ash ravagers within ALLY_DEFENCE_RANGE. It does not require taming, so wild
     * ravagers defend other wild ones.
     */
    private static class AshRavagerAllyHurtByTargetGoal extends TargetGoal {
        private final AshRavagerEntity ravager;

        private AshRavagerEntity attackedAlly;
        private LivingEntity attacker;
        /**
         * Game time of the last ally hurt this goal acted on. Only hurts that are strictly newer
         * are considered.
         */
        private long timestamp;

        private AshRavagerAllyHurtByTargetGoal(AshRavagerEntity ravager) {
            super(ravager, false);
            this.ravager = ravager;
            this.setFlags(EnumSet.of(Flag.TARGET));
        }

        @Override
        public boolean canUse() {
            if (this.ravager.isVehicle()) {
                return false;
            }

            AABB searchArea = this.ravager.getBoundingBox().inflate(ALLY_DEFENCE_RANGE);
            // Starting from the last handled time means a stale hurt can never win, even if it is
            // the newest nearby.
            long newestTimestamp = this.timestamp;

            AshRavagerEntity newestAttackedAlly = null;
            LivingEntity newestAttacker = null;

            List<AshRavagerEntity> ravagers = this.ravager.level().getEntitiesOfClass(
                    AshRavagerEntity.class,
                    searchArea,
                    candidate -> candidate != this.ravager
                            && candidate.isAlive()
                            && this.ravager.isFriendlyAshRavager(candidate)
            );

            // Pick the attacker of the most recently hurt friendly ravager nearby
            for (AshRavagerEntity nearbyRavager : ravagers) {
                LivingEntity possibleAttacker = nearbyRavager.getLastHurtByMob();
                long possibleTimestamp = hurtGameTime(nearbyRavager);

                // Skips allies with no attacker, hurts no newer than the best found so far,
                // attackers the ravager cannot target, and attackers allied to this ravager.
                if (possibleAttacker == null
                        || possibleTimestamp <= newestTimestamp
                        || !this.canAttack(possibleAttacker, TargetingConditions.DEFAULT)
                        || this.ravager.isAlliedTo(possibleAttacker)) {
                    continue;
                }

                newestTimestamp = possibleTimestamp;
                newestAttackedAlly = nearbyRavager;
                newestAttacker = possibleAttacker;
            }

            if (newestAttackedAlly == null || newestAttacker == null) {
                return false;
            }

            this.attackedAlly = newestAttackedAlly;
            this.attacker = newestAttacker;

            return true;
        }

        @Override
        public void start() {
            this.ravager.setTarget(this.attacker);

            if (this.attackedAlly != null) {
                this.timestamp = hurtGameTime(this.attackedAlly);
            }

            super.start();
        }

        @Override
        public void stop() {
            // The stored timestamp survives stop, so the same hurt will not retrigger the goal.
            this.attackedAlly = null;
            this.attacker = null;
            super.stop();
        }

        // Hurt timestamps use each entity's own tick count, so they are converted to level game
        // time before being compared between ravagers.
        private static long hurtGameTime(AshRavagerEntity ally) {
            // For example, with game time 5000, an ally tickCount of 300 and a hurt at its tick
            // 280, the hurt happened 20 ticks ago, at game time 4980.
            return ally.level().getGameTime() - (ally.tickCount - ally.getLastHurtByMobTimestamp());
        }
    }

    /**
     * Paths to the owner when it is farther than startDistance and not busy with a target, charge
     * or rider. With 9 and 3.5, following starts beyond 9 blocks (81 squared) and ends within 3.5
     * blocks (12.25 squared).
     */
    private static class AshRavagerFollowOwnerGoal extends Goal {
        private final AshRavagerEntity ravager;
        private final double speedModifier;
        private final float startDistance;
        private final float stopDistance;

        private LivingEntity owner;
        private int pathRecalculationTicks;

        private AshRavagerFollowOwnerGoal(
                AshRavagerEntity ravager,
                double speedModifier,
                float startDistance,
                float stopDistance
        ) {
            this.ravager = ravager;
            this.speedModifier = speedModifier;
            this.startDistance = startDistance;
            this.stopDistance = stopDistance;

            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Tamed, unridden, not charging and without a target are all required, so combat
            // always takes priority over following.
            if (!this.ravager.isTamed() || this.ravager.isVehicle() || this.ravager.isCharging()) {
                return false;
            }

            if (this.ravager.getTarget() != null) {
                return false;
            }

            LivingEntity ownerEntity = this.ravager.getOwnerEntity();

            if (ownerEntity == null || !ownerEntity.isAlive() || ownerEntity.isSpectator()) {
                return false;
            }

            if (this.ravager.distanceToSqr(ownerEntity) < this.startDistance * this.startDistance) {
                return false;
            }

            this.owner = ownerEntity;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            if (!this.ravager.isTamed() || this.ravager.isVehicle() || this.ravager.isCharging()) {
                return false;
            }

            if (this.ravager.getTarget() != null) {
                return false;
            }

            if (this.owner == null || !this.owner.isAlive()) {
                return false;
            }

            // A finished or failed path ends the goal; canUse may start it again on a later tick
            // if the owner is still far away.
            if (this.ravager.getNavigation().isDone()) {
                return false;
            }

            return this.ravager.distanceToSqr(this.owner) > this.stopDistance * this.stopDistance;
        }

        @Override
        public void start() {
            // Starting at 0 makes the first tick's pre-decrement reach -1, so a path is requested
            // immediately and then every 10 ticks.
            this.pathRecalculationTicks = 0;
        }

        @Override
        public void stop() {
            this.owner = null;
            this.ravager.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (this.owner == null) {
                return;
            }

            this.ravager.getLookControl().setLookAt(this.owner, 10.0F, this.ravager.getMaxHeadXRot());

            if (--this.pathRecalculationTicks <= 0) {
                this.pathRecalculationTicks = 10;

                this.ravager.getNavigation().moveTo(
                        this.owner,
                        this.speedModifier
                );
            }
        }
    }
}
