/*
 * Defines a dolphin-like mob that swims in the fluids its base class supports, lava among them,
 * and keeps three synced values: a heat counter, a fed timer and a got-fish flag. Each tick
 * refills heat while it is in a supported fluid and drains it outside, where the mob flops about
 * on land and takes dry-out damage once heat reaches zero. Feeding an adult by hand starts the fed
 * timer, and the flag is cleared once that timer runs out. Nested goals steer it: one hops it back
 * to the nearest fluid, one escorts and buffs a nearby swimming player, one leaps from lava
 * surfaces, one picks random fluid cells to swim to, and one fetches and throws floating items. A
 * custom flying navigation treats only supported-fluid cells as stable end points, and travel()
 * applies its own acceleration and drag while swimming.
 */
package net.cytetor.infernum.entity.custom.magma_dolphin;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.base.lava.AgeableLavaCreature;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

/**
 * Its state lives in three synced entity-data slots so clients see the same heat, fed and fish
 * values; each nested goal class holds a reference to the one dolphin it drives.
 */
public final class MagmaDolphinEntity extends AgeableLavaCreature {
    /**
     * Set when an adult is hand-fed, and cleared by tick() once the fed timer is already at zero.
     */
    private static final EntityDataAccessor<Boolean> GOT_FISH = SynchedEntityData.defineId(MagmaDolphinEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Ticks left before dry-out damage starts; reset to TOTAL_HEAT_LEVEL each tick in a supported
     * fluid and lowered by one per tick outside, with no lower clamp, so it can go negative.
     */
    private static final EntityDataAccessor<Integer> HEAT_LEVEL = SynchedEntityData.defineId(MagmaDolphinEntity.class, EntityDataSerializers.INT);
    /**
     * Counts down by one per tick; any positive value makes the dolphin empowered, which
     * strengthens the buffs it gives players.
     */
    private static final EntityDataAccessor<Integer> FED_TICKS = SynchedEntityData.defineId(MagmaDolphinEntity.class, EntityDataSerializers.INT);
    /**
     * Non-combat query within 10 blocks that ignores line of sight, so a player behind blocks can
     * still be picked for escort.
     */
    private static final TargetingConditions SWIM_WITH_PLAYER_TARGETING =
            TargetingConditions.forNonCombat().range(10.0D).ignoreLineOfSight();

    /**
     * 4800 ticks, four minutes at 20 ticks per second; air is topped up to this at spawn, in lava
     * and whenever the base logic raises air.
     */
    private static final int TOTAL_AIR_SUPPLY = 4800;
    /**
     * 2400 ticks, so two minutes out of fluid pass before the first point of dry-out damage.
     */
    private static final int TOTAL_HEAT_LEVEL = 2400;
    /**
     * 1200 ticks, one minute of empowerment per fish fed to an adult.
     */
    private static final int FED_DURATION = 1200;
    public static final float BABY_SCALE = 0.65F;

    public MagmaDolphinEntity(EntityType<? extends MagmaDolphinEntity> entityType, Level level) {
        super(entityType, level);
        // Swimming move control with turn limits of 85 and 10 degrees, separate speed factors in
        // and out of fluid, and gravity enabled.
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
        this.lookControl = new SmoothSwimmingLookControl(this, 10);
        // Loot pickup must stay on: pickUpItem and PlayWithItemsGoal rely on it to grab floating
        // items.
        this.setCanPickUpLoot(true);
        this.xpReward = 5;
    }

    /**
     * Attribute set to register for this entity type; the 24-block follow range bounds pathfinding
     * and retaliation targeting.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 1.2D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.2D);
    }

    @Override
    protected boolean supportsWaterHabitat() {
        return true;
    }

    /**
     * Answers isInWater with the base class's supported-fluid test, so inherited logic that asks
     * about water treats every supported fluid alike.
     */
    @Override
    public boolean isInWater() {
        return this.isInSupportedFluid();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(GOT_FISH, false);
        // Heat starts full so a freshly created dolphin does not begin close to drying out.
        entityData.define(HEAT_LEVEL, TOTAL_HEAT_LEVEL);
        entityData.define(FED_TICKS, 0);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("GotFish", this.gotFish());
        output.putInt("Heat", this.getHeatLevel());
        output.putInt("FedTicks", this.getFedTicks());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys fall back to no fish, full heat and no fed ticks, the same values the
        // synced data starts with.
        this.setGotFish(input.getBooleanOr("GotFish", false));
        this.setHeatLevel(input.getIntOr("Heat", TOTAL_HEAT_LEVEL));
        this.setFedTicks(input.getIntOr("FedTicks", 0));
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                                  EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData) {
        // Spawns with full air and level pitch; when no group data is passed in, a new ageable-mob
        // group with a 0.1 baby chance is used so the base logic always receives group data.
        this.setAirSupply(this.getMaxAirSupply());
        this.setXRot(0.0F);

        SpawnGroupData resolvedGroupData = Objects.requireNonNullElseGet(groupData,
                () -> new AgeableMob.AgeableMobGroupData(0.1F));

        return super.finalizeSpawn(level, difficulty, spawnReason, resolvedGroupData);
    }

    @Override
    public @Nullable MagmaDolphinEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return ModEntities.MAGMA_DOLPHIN.get().create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    public float getAgeScale() {
        return this.isBaby() ? BABY_SCALE : 1.0F;
    }

    /**
     * Being in lava never costs air: the supply is reset to the maximum whatever the previous
     * value was.
     */
    @Override
    protected void handleLavaAirSupply(ServerLevel level, int previousAirSupply) {
        this.setAirSupply(this.getMaxAirSupply());
    }

    public boolean gotFish() {
        return this.entityData.get(GOT_FISH);
    }

    public void setGotFish(boolean gotFish) {
        this.entityData.set(GOT_FISH, gotFish);
    }

    public int getHeatLevel() {
        return this.entityData.get(HEAT_LEVEL);
    }

    public void setHeatLevel(int heatLevel) {
        this.entityData.set(HEAT_LEVEL, heatLevel);
    }

    public int getFedTicks() {
        return this.entityData.get(FED_TICKS);
    }

    /**
     * Clamps at zero, so neither the countdown in tick() nor a negative argument can leave a
     * negative timer.
     */
    public void setFedTicks(int ticks) {
        this.entityData.set(FED_TICKS, Math.max(0, ticks));
    }

    /**
     * True exactly while the timer is positive, e.g. for the 1200 ticks after an adult is fed.
     */
    public boolean isEmpoweredByFood() {
        return this.getFedTicks() > 0;
    }

    /**
     * Among goals that share flags, lower numbers win: returning to fluid outranks escorting a
     * player, which outranks leaping, wandering and melee; the only target goal registered here is
     * HurtByTargetGoal, which also alerts other dolphins.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new ReturnToSupportedFluidGoal(this, 1.15D, 10, 5));
        this.goalSelector.addGoal(1, new SwimWithPlayerGoal(this, 1.3D));
        this.goalSelector.addGoal(2, new MagmaDolphinLeapGoal(this, 36));
        this.goalSelector.addGoal(3, new MagmaDolphinRandomSwimGoal(this, 1.0D, 12, 14, 4));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.1D, true));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 7.0F));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(8, new PlayWithItemsGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Uses the fluid-aware navigation defined below.
        return new MagmaDolphinNavigation(this, level);
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Babies are never valid attackers, whatever the base class allows.
        return !this.isBaby() && super.canAttack(target);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean success = super.doHurtTarget(level, target);
        if (!success) {
            return false;
        }

        // Sets the target burning for three seconds, then bursts 8 flame particles at its
        // mid-height, spread over about a third of its width.
        target.igniteForSeconds(3.0F);
        level.sendParticles(
                ParticleTypes.FLAME,
                target.getX(),
                target.getY() + target.getBbHeight() * 0.5D,
                target.getZ(),
                8,
                target.getBbWidth() * 0.35D,
                target.getBbHeight() * 0.2D,
                target.getBbWidth() * 0.35D,
                0.045D
        );
        this.playAttackSound();
        return true;
    }

    @Override
    public void playAttackSound() {
        this.playSound(SoundEvents.DOLPHIN_ATTACK, 1.0F, 0.85F);
    }

    @Override
    public int getMaxAirSupply() {
        return TOTAL_AIR_SUPPLY;
    }

    @Override
    protected int increaseAirSupply(int currentSupply) {
        return this.getMaxAirSupply();
    }

    @Override
    public int getMaxHeadXRot() {
        return 1;
    }

    @Override
    public int getMaxHeadYRot() {
        return 1;
    }

    @Override
    protected boolean canRide(Entity vehicle) {
        return true;
    }

    @Override
    public boolean canBeLeashed() {
        return true;
    }

    @Override
    protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND && this.canPickUpLoot();
    }

    @Override
    protected void pickUpItem(ServerLevel level, ItemEntity entity) {
        if (!this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) {
            return;
        }

        ItemStack itemStack = entity.getItem();
        if (!this.canHoldItem(itemStack)) {
            return;
        }

        this.onItemPickup(entity);
        this.setItemSlot(EquipmentSlot.MAINHAND, itemStack);
        // The held stack is guaranteed to drop, so an item it carries is not lost when the dolphin
        // dies.
        this.setGuaranteedDrop(EquipmentSlot.MAINHAND);
        // The whole stack is taken at once: take plays the pickup for its full count and the
        // ground entity is then discarded.
        this.take(entity, itemStack.getCount());
        entity.discard();
    }

    @Override
    public void tick() {
        super.tick();

        // Pitch beyond 45 degrees either way snaps back to level, so the dolphin never stays nosed
        // steeply up or down.
        if (Math.abs(this.getXRot()) > 45.0F) {
            this.setXRot(0.0F);
        }

        // With AI disabled it is frozen at full air and heat and skips drying, flopping, the fed
        // countdown and particles.
        if (this.isNoAi()) {
            this.setAirSupply(this.getMaxAirSupply());
            this.setHeatLevel(TOTAL_HEAT_LEVEL);
            return;
        }

        if (this.isInSupportedFluid()) {
            this.setHeatLevel(TOTAL_HEAT_LEVEL);
        } else {
            // Out of fluid the dolphin cools down and eventually dries out
            this.setHeatLevel(this.getHeatLevel() - 1);
            // Damage is applied only on the server: one point on every tick that heat is at or
            // below zero, e.g. each tick after 2400 ticks on land.
            if (this.getHeatLevel() <= 0 && this.level() instanceof ServerLevel serverLevel) {
                this.hurtServer(serverLevel, this.damageSources().dryOut(), 1.0F);
            }

            // Stranded on the ground it flops: each grounded tick adds an upward kick of 0.36 and
            // a random sideways nudge of up to 0.06 on x and z, and spins it to a random yaw.
            if (this.onGround()) {
                this.setDeltaMovement(this.getDeltaMovement().add(
                        (this.random.nextFloat() * 2.0F - 1.0F) * 0.06F,
                        0.36D,
                        (this.random.nextFloat() * 2.0F - 1.0F) * 0.06F
                ));
                this.setYRot(this.random.nextFloat() * 360.0F);
                this.setOnGround(false);
                this.needsSync = true;
            }
        }

        // The timer runs down first and the flag is cleared only on a tick when the timer is
        // already zero, so the flag outlives the timer by one tick.
        if (this.getFedTicks() > 0) {
            this.setFedTicks(this.getFedTicks() - 1);
        } else if (this.gotFish()) {
            this.setGotFish(false);
        }

        if (this.level().isClientSide()) {
            this.spawnMovementParticles();
        }
    }

    /**
     * Client-only wake: nothing appears unless the dolphin is alive, in a supported fluid and
     * moving with squared speed above 0.02, about 0.14 blocks per tick.
     */
    private void spawnMovementParticles() {
        if (!this.isAlive() || !this.isInSupportedFluid() || this.getDeltaMovement().lengthSqr() <= 0.02D) {
            return;
        }

        Vec3 viewVector = this.getViewVector(0.0F);
        // c and s are a 0.3-block sideways offset taken from the yaw; added with opposite signs
        // they put one particle on each side of the tail.
        float c = Mth.cos(this.getYRot() * Mth.DEG_TO_RAD) * 0.3F;
        float s = Mth.sin(this.getYRot() * Mth.DEG_TO_RAD) * 0.3F;
        // A random factor from just over 0.5 up to 1.2 sets how far back along the view vector the
        // pair appears.
        float multiplier = 1.2F - this.random.nextFloat() * 0.7F;
        // Flames in lava, large smoke in any other supported fluid.
        ParticleOptions primary = this.isInLavaHabitat() ? ParticleTypes.SMALL_FLAME : ParticleTypes.LARGE_SMOKE;

        for (int index = 0; index < 2; index++) {
            double side = index == 0 ? 1.0D : -1.0D;
            this.level().addParticle(
                    primary,
                    this.getX() - viewVector.x * multiplier + c * side,
                    this.getY() - viewVector.y,
                    this.getZ() - viewVector.z + s * side,
                    0.0D,
                    0.0D,
                    0.0D
            );
        }

        // While swimming in lava there is also an 8% chance per tick of a lava particle near
        // mid-height.
        if (this.isInLavaHabitat() && this.random.nextFloat() < 0.08F) {
            this.level().addParticle(
                    ParticleTypes.LAVA,
                    this.getRandomX(0.45D),
                    this.getY() + this.getBbHeight() * 0.45D,
                    this.getRandomZ(0.45D),
                    0.0D,
                    0.01D,
                    0.0D
            );
        }
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        if (!this.isMagmaDolphinFood(itemStack)) {
            return super.mobInteract(player, hand);
        }

        if (!this.level().isClientSide()) {
            this.playSound(SoundEvents.DOLPHIN_EAT, 1.0F, 0.9F);
        }

        // A dolphin that can still age up spends the food on growth: -age is the positive number
        // of baby ticks left, e.g. an age of -24000 passes 24000, and none of the fed state below
        // is set.
        if (this.canAgeUp()) {
            itemStack.consume(1, player);
            this.ageUp(this.getSpeedUpSecondsWhenFeeding(-this.age), true);
        } else {
            // An adult gets the fed state instead: the flag, 1200 ticks of empowerment and 4
            // health.
            this.setGotFish(true);
            this.setFedTicks(FED_DURATION);
            this.heal(4.0F);
            itemStack.consume(1, player);
            if (this.level() instanceof ServerLevel serverLevel) {
                // The server broadcasts event 38 so each client runs the particle burst in
                // handleEntityEvent.
                serverLevel.broadcastEntityEvent(this, (byte) 38);
            }
        }

        return InteractionResult.SUCCESS;
    }

    private boolean isMagmaDolphinFood(ItemStack stack) {
        // Counts any item in the fish tag, or one of the three mod fish items, as food.
        return stack.is(ItemTags.FISHES)
                || stack.is(ModItems.LAVA_FISH.get())
                || stack.is(ModItems.MAGMA_FISH.get())
                || stack.is(ModItems.FIRE_FISH.get());
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 38 is sent after feeding
        if (id == 38) {
            this.addParticlesAroundSelf(ParticleTypes.HAPPY_VILLAGER);
        } else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * Seven particles at random points within the dolphin's box, drifting with small Gaussian
     * velocities.
     */
    private void addParticlesAroundSelf(ParticleOptions particle) {
        for (int index = 0; index < 7; index++) {
            this.level().addParticle(
                    particle,
                    this.getRandomX(1.0D),
                    this.getRandomY() + 0.2D,
                    this.getRandomZ(1.0D),
                    this.random.nextGaussian() * 0.01D,
                    this.random.nextGaussian() * 0.01D,
                    this.random.nextGaussian() * 0.01D
            );
        }
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.DOLPHIN_HURT;
    }

    @Override
    protected @Nullable SoundEvent getDeathSound() {
        return SoundEvents.DOLPHIN_DEATH;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        // Lava is checked before the general fluid test, so lava gives blaze sounds, other
        // supported fluid the underwater dolphin sound, and land the plain dolphin sound.
        return this.isInLavaHabitat()
                ? SoundEvents.BLAZE_AMBIENT
                : this.isInSupportedFluid()
                ? SoundEvents.DOLPHIN_AMBIENT_WATER
                : SoundEvents.DOLPHIN_AMBIENT;
    }

    @Override
    protected SoundEvent getSwimSplashSound() {
        return SoundEvents.DOLPHIN_SPLASH;
    }

    @Override
    protected SoundEvent getSwimSound() {
        return this.isInLavaHabitat() ? SoundEvents.LAVA_POP : SoundEvents.DOLPHIN_SWIM;
    }

    @Override
    public void travel(Vec3 input) {
        // Custom physics apply only while the dolphin runs its own AI and is in a supported fluid;
        // otherwise the base travel handles land, air and non-authoritative movement.
        if (this.isEffectiveAi() && this.isInSupportedFluid()) {
            // Acceleration is higher in lava: 0.012 against 0.008.
            this.moveRelative(this.isInLavaHabitat() ? 0.012F : 0.008F, input);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // Drag keeps 92% of the velocity per tick in lava and 86% elsewhere, e.g. a speed of
            // 0.1 becomes 0.092 in lava but 0.086 in water.
            this.setDeltaMovement(this.getDeltaMovement().scale(this.isInLavaHabitat() ? 0.92D : 0.86D));
            // Without a target it sinks gently by 0.002 per tick; while it has a target no sinking
            // is added.
            if (this.getTarget() == null) {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.002D, 0.0D));
            }
        } else {
            super.travel(input);
        }
    }

    /**
     * A player counts as in fluid when swimming, in lava or in water; this decides whether the
     * escort starts and whether it goes on.
     */
    private static boolean isPlayerInSupportedFluid(Player player) {
        return player.isSwimming() || player.isInLava() || player.isInWater();
    }

    /**
     * Flying-style pathing lets the dolphin route through a 3D fluid volume; floating is allowed
     * and doors are never opened.
     */
    private static final class MagmaDolphinNavigation extends FlyingPathNavigation {
        private final MagmaDolphinEntity dolphin;

        private MagmaDolphinNavigation(MagmaDolphinEntity dolphin, Level level) {
            super(dolphin, level);
            this.dolphin = dolphin;
            this.setCanFloat(true);
            this.setCanOpenDoors(false);
        }

        @Override
        public boolean isStableDestination(BlockPos position) {
            return this.dolphin.isSupportedFluidAt(position);
        }
    }

    /**
     * Each canUse first rolls a 1-in-interval chance, then looks for a random fluid cell nearby
     * and paths to it; it holds only MOVE, so higher-priority movement goals can take over.
     */
    private static final class MagmaDolphinRandomSwimGoal extends Goal {
        private final MagmaDolphinEntity dolphin;
        private final double speedModifier;
        private final int interval;
        private final int horizontalRange;
        private final int verticalRange;
        private @Nullable Vec3 target;

        private MagmaDolphinRandomSwimGoal(MagmaDolphinEntity dolphin, double speedModifier, int interval,
                                           int horizontalRange, int verticalRange) {
            this.dolphin = dolphin;
            this.speedModifier = speedModifier;
            this.interval = interval;
            this.horizontalRange = horizontalRange;
            this.verticalRange = verticalRange;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (!this.dolphin.isInSupportedFluid()) {
                return false;
            }

            // With the registered interval of 12 this passes on average once in 12 checks.
            if (this.dolphin.getRandom().nextInt(this.interval) != 0) {
                return false;
            }

            this.target = this.findTarget();
            return this.target != null;
        }

        @Override
        public boolean canContinueToUse() {
            // Ends when the dolphin leaves fluid or its path is done.
            return this.dolphin.isInSupportedFluid() && !this.dolphin.getNavigation().isDone();
        }

        @Override
        public void start() {
            if (this.target == null) {
                return;
            }

            this.dolphin.getNavigation().moveTo(
                    this.target.x,
                    this.target.y,
                    this.target.z,
                    this.speedModifier
            );
        }

        @Override
        public void stop() {
            // Clearing the target makes the next canUse choose a fresh one.
            this.target = null;
        }

        /**
         * Loosens the margin in steps: 20 tries for a cell with two fluid cells above and below,
         * then 14 tries with one, then 10 with none, so open fluid away from surfaces and floors
         * is preferred.
         */
        private @Nullable Vec3 findTarget() {
            Vec3 deepInterior = this.findTarget(20, 2);
            if (deepInterior != null) {
                return deepInterior;
            }

            Vec3 interior = this.findTarget(14, 1);
            if (interior != null) {
                return interior;
            }

            return this.findTarget(10, 0);
        }

        private @Nullable Vec3 findTarget(int attempts, int requiredVerticalMargin) {
            BlockPos origin = this.dolphin.blockPosition();

            for (int attempt = 0; attempt < attempts; attempt++) {
                // x and z are uniform over [-horizontalRange, horizontalRange], e.g. -14 to 14 as
                // registered.
                int xOffset = this.dolphin.getRandom().nextInt(this.horizontalRange * 2 + 1) - this.horizontalRange;
                // y is the difference of two draws in [0, verticalRange], giving -4 to 4 with
                // values near zero most likely.
                int yOffset = this.dolphin.getRandom().nextInt(this.verticalRange + 1)
                        - this.dolphin.getRandom().nextInt(this.verticalRange + 1);
                int zOffset = this.dolphin.getRandom().nextInt(this.horizontalRange * 2 + 1) - this.horizontalRange;
                int horizontalDistanceSquared = xOffset * xOffset + zOffset * zOffset;

                // Skips the dolphin's own column and any cell more than one block up or down at a
                // horizontal distance under 3; e.g. offset (1, 2, 1) is rejected while (3, 2, 0)
                // is kept.
                if (horizontalDistanceSquared == 0 || (Math.abs(yOffset) > 1 && horizontalDistanceSquared < 9)) {
                    continue;
                }

                BlockPos candidate = origin.offset(xOffset, yOffset, zOffset);
                if (this.isValidCandidate(candidate, requiredVerticalMargin)) {
                    return Vec3.atCenterOf(candidate);
                }
            }

            return null;
        }

        /**
         * A candidate needs supported fluid at the cell, no collision shape there, and supported
         * fluid for verticalMargin cells straight above and below; a margin of 0 skips the column
         * check.
         */
        private boolean isValidCandidate(BlockPos candidate, int verticalMargin) {
            if (!this.dolphin.isSupportedFluidAt(candidate)) {
                return false;
            }

            if (!this.dolphin.level().getBlockState(candidate)
                    .getCollisionShape(this.dolphin.level(), candidate).isEmpty()) {
                return false;
            }

            for (int distance = 1; distance <= verticalMargin; distance++) {
                if (!this.dolphin.isSupportedFluidAt(candidate.above(distance))
                        || !this.dolphin.isSupportedFluidAt(candidate.below(distance))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Out of fluid, it picks the nearest supported fluid cell in canUse and hops toward it from
     * the ground; it gives up after 100 ticks or once the dolphin is back in fluid, and holds MOVE
     * and JUMP so it blocks the wander and leap goals.
     */
    private static final class ReturnToSupportedFluidGoal extends Goal {
        private final MagmaDolphinEntity dolphin;
        private final double speedModifier;
        private final int horizontalRange;
        private final int verticalRange;
        private @Nullable Vec3 target;
        /**
         * Ticks since start; canContinueToUse stops the goal at 100, five seconds.
         */
        private int life;

        private ReturnToSupportedFluidGoal(MagmaDolphinEntity dolphin, double speedModifier,
                                           int horizontalRange, int verticalRange) {
            this.dolphin = dolphin;
            this.speedModifier = speedModifier;
            this.horizontalRange = horizontalRange;
            this.verticalRange = verticalRange;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            if (this.dolphin.isInSupportedFluid()) {
                return false;
            }

            // The target is chosen here only and is not refreshed while the goal runs.
            this.target = this.findNearestFluid();
            return this.target != null;
        }

        @Override
        public boolean canContinueToUse() {
            return !this.dolphin.isInSupportedFluid() && this.target != null && this.life < 100;
        }

        @Override
        public void start() {
            this.life = 0;
            // Stops any current path; movement comes from the hops in tick instead.
            this.dolphin.getNavigation().stop();
        }

        @Override
        public void tick() {
            this.life++;
            // Hops only when grounded, so each hop finishes its arc before the next; life still
            // counts while airborne.
            if (this.target == null || !this.dolphin.onGround()) {
                return;
            }

            // Hop from the ground towards the nearest fluid
            double xDifference = this.target.x - this.dolphin.getX();
            double zDifference = this.target.z - this.dolphin.getZ();
            double horizontalDistance = Math.sqrt(xDifference * xDifference + zDifference * zDifference);

            // Directly above or below the target there is no horizontal direction to normalize, so
            // no hop is made.
            if (horizontalDistance < 1.0E-5D) {
                return;
            }

            double xDirection = xDifference / horizontalDistance;
            double zDirection = zDifference / horizontalDistance;
            // With the registered speed modifier of 1.15 each hop gets 0.253 horizontal speed plus
            // 0.38 upward.
            double horizontalPower = 0.22D * this.speedModifier;

            this.dolphin.setDeltaMovement(xDirection * horizontalPower, 0.38D, zDirection * horizontalPower);
            // atan2 gives the heading in degrees from the x axis; subtracting 90 turns it into
            // entity yaw so the dolphin faces the fluid.
            this.dolphin.setYRot((float) (Mth.atan2(zDifference, xDifference) * 180.0D / Math.PI) - 90.0F);
            this.dolphin.setOnGround(false);
            this.dolphin.needsSync = true;
        }

        @Override
        public void stop() {
            this.target = null;
            this.life = 0;
        }

        /**
         * Scans every cell of a 21 by 11 by 21 box, 4851 cells, around the dolphin's block; the
         * strict comparison keeps the first cell found, in x then y then z order, among equally
         * near ones, and null means no fluid in range.
         */
        private @Nullable Vec3 findNearestFluid() {
            BlockPos origin = this.dolphin.blockPosition();
            BlockPos bestPosition = null;
            double bestDistance = Double.MAX_VALUE;

            for (int x = -this.horizontalRange; x <= this.horizontalRange; x++) {
                for (int y = -this.verticalRange; y <= this.verticalRange; y++) {
                    for (int z = -this.horizontalRange; z <= this.horizontalRange; z++) {
                        BlockPos candidate = origin.offset(x, y, z);
                        if (!this.dolphin.isSupportedFluidAt(candidate)) {
                            continue;
                        }

                        double distance = candidate.distSqr(origin);
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            bestPosition = candidate;
                        }
                    }
                }
            }

            return bestPosition == null ? null : Vec3.atCenterOf(bestPosition);
        }
    }

    /**
     * Near a lava surface while moving, it sometimes launches the dolphin up out of the lava and
     * lets it fly for up to 18 ticks.
     */
    private static final class MagmaDolphinLeapGoal extends Goal {
        private final MagmaDolphinEntity dolphin;
        private final int interval;
        private int airTicks;

        private MagmaDolphinLeapGoal(MagmaDolphinEntity dolphin, int interval) {
            this.dolphin = dolphin;
            this.interval = interval;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            BlockPos position = this.dolphin.blockPosition();
            // Needs lava habitat, a 1-in-interval roll (1 in 36 as registered), no supported fluid
            // in the block above so it is at the surface, and squared horizontal speed above
            // 0.025, about 0.16 blocks per tick.
            return this.dolphin.isInLavaHabitat()
                    && this.dolphin.getRandom().nextInt(this.interval) == 0
                    && !this.dolphin.isSupportedFluidAt(position.above())
                    && this.dolphin.getDeltaMovement().horizontalDistanceSqr() > 0.025D;
        }

        @Override
        public boolean canContinueToUse() {
            // The leap ends after 18 ticks, on landing on ground, or on re-entering fluid.
            return this.airTicks < 18 && !this.dolphin.onGround() && !this.dolphin.isInSupportedFluid();
        }

        @Override
        public void start() {
            this.airTicks = 0;
            this.dolphin.getNavigation().stop();

            Vec3 movement = this.dolphin.getDeltaMovement();
            double horizontalSpeed = Math.sqrt(movement.x * movement.x + movement.z * movement.z);
            double maximumLeapHorizontal = 0.34D;
            // Caps horizontal speed at 0.34 while keeping its direction, e.g. a speed of 0.5 is
            // scaled by 0.68 down to 0.34; slower speeds keep a scale of 1.
            double scale = horizontalSpeed > maximumLeapHorizontal ? maximumLeapHorizontal / horizontalSpeed : 1.0D;

            this.dolphin.setDeltaMovement(movement.x * scale, 0.34D, movement.z * scale);
            // Pitch is levelled at the start and again in stop, so the leap never leaves the
            // dolphin tilted.
            this.dolphin.setXRot(0.0F);
            this.dolphin.playSound(SoundEvents.DOLPHIN_JUMP, 1.0F, 0.82F);
        }

        @Override
        public void tick() {
            this.airTicks++;
        }

        @Override
        public void stop() {
            this.airTicks = 0;
            this.dolphin.setXRot(0.0F);
        }
    }

    /**
     * Swims to loose items floating in fluid within 8 blocks, lets the dolphin's loot pickup grab
     * one, then throws it away on the next tick; a random cooldown follows if it stops while still
     * holding something.
     */
    private static final class PlayWithItemsGoal extends Goal {
        private final MagmaDolphinEntity dolphin;
        /**
         * A tickCount value before which canUse stays false; 0 means no cooldown.
         */
        private int cooldown;

        private PlayWithItemsGoal(MagmaDolphinEntity dolphin) {
            this.dolphin = dolphin;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            if (this.cooldown > this.dolphin.tickCount) {
                return false;
            }

            // Starts when an eligible item is nearby or the dolphin already holds something to
            // throw.
            return !this.findItems().isEmpty() || !this.dolphin.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty();
        }

        @Override
        public void start() {
            List<ItemEntity> items = this.findItems();
            if (!items.isEmpty()) {
                this.dolphin.getNavigation().moveTo(items.get(0), 1.2D);
                this.dolphin.playSound(SoundEvents.DOLPHIN_PLAY, 1.0F, 0.9F);
            }
            // Starting clears any cooldown left from before.
            this.cooldown = 0;
        }

        @Override
        public void stop() {
            // Anything still held when the goal stops is thrown, and the cooldown is set to now
            // plus 0 to 99 ticks; with an empty hand no cooldown is set.
            ItemStack heldItem = this.dolphin.getItemBySlot(EquipmentSlot.MAINHAND);
            if (!heldItem.isEmpty()) {
                this.dropItem(heldItem);
                this.dolphin.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                this.cooldown = this.dolphin.tickCount + this.dolphin.getRandom().nextInt(100);
            }
        }

        @Override
        public void tick() {
            List<ItemEntity> items = this.findItems();
            ItemStack heldItem = this.dolphin.getItemBySlot(EquipmentSlot.MAINHAND);

            // Holding comes first: a held stack is thrown at once; otherwise it keeps pathing to
            // the first item found, which pickUpItem may then grab.
            if (!heldItem.isEmpty()) {
                this.dropItem(heldItem);
                this.dolphin.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            } else if (!items.isEmpty()) {
                this.dolphin.getNavigation().moveTo(items.get(0), 1.2D);
            }
        }

        private List<ItemEntity> findItems() {
            // Items count only while alive, past their pickup delay and in a supported fluid cell,
            // within the dolphin's box grown by 8 blocks each way, so freshly thrown items are
            // ignored for their 40-tick delay.
            return this.dolphin.level().getEntitiesOfClass(
                    ItemEntity.class,
                    this.dolphin.getBoundingBox().inflate(8.0D, 8.0D, 8.0D),
                    itemEntity -> !itemEntity.hasPickUpDelay()
                            && itemEntity.isAlive()
                            && this.dolphin.isSupportedFluidAt(itemEntity.blockPosition())
            );
        }

        private void dropItem(ItemStack itemStack) {
            if (itemStack.isEmpty()) {
                return;
            }

            // Throws from 0.3 below eye height at the dolphin's x and z.
            double handY = this.dolphin.getEyeY() - 0.3F;
            ItemEntity thrownItem = new ItemEntity(
                    this.dolphin.level(),
                    this.dolphin.getX(),
                    handY,
                    this.dolphin.getZ(),
                    itemStack
            );
            // The 40-tick delay stops the dolphin from grabbing the stack straight back, and the
            // dolphin is recorded as the thrower.
            thrownItem.setPickUpDelay(40);
            thrownItem.setThrower(this.dolphin);

            // Velocity is 0.3 along the facing from yaw and pitch, with the vertical part scaled
            // by 1.5, plus a jitter of up to 0.02 in a random horizontal direction.
            float direction = this.dolphin.getRandom().nextFloat() * Mth.TWO_PI;
            float randomness = 0.02F * this.dolphin.getRandom().nextFloat();
            thrownItem.setDeltaMovement(
                    0.3F * -Mth.sin(this.dolphin.getYRot() * Mth.DEG_TO_RAD)
                            * Mth.cos(this.dolphin.getXRot() * Mth.DEG_TO_RAD)
                            + Mth.cos(direction) * randomness,
                    0.3F * Mth.sin(this.dolphin.getXRot() * Mth.DEG_TO_RAD) * 1.5F,
                    0.3F * Mth.cos(this.dolphin.getYRot() * Mth.DEG_TO_RAD)
                            * Mth.cos(this.dolphin.getXRot() * Mth.DEG_TO_RAD)
                            + Mth.sin(direction) * randomness
            );

            this.dolphin.level().addFreshEntity(thrownItem);
        }
    }

    /**
     * Finds the nearest player within 10 blocks who is in fluid and is not the dolphin's current
     * target, follows to within 2.5 blocks, and gives effects at start and then at random while it
     * runs.
     */
    private static final class SwimWithPlayerGoal extends Goal {
        private final MagmaDolphinEntity dolphin;
        private final double speedModifier;
        private @Nullable Player player;

        private SwimWithPlayerGoal(MagmaDolphinEntity dolphin, double speedModifier) {
            this.dolphin = dolphin;
            this.speedModifier = speedModifier;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // The player is chosen only here; canContinueToUse keeps checking that same player
            // without searching again.
            this.player = getServerLevel(this.dolphin)
                    .getNearestPlayer(SWIM_WITH_PLAYER_TARGETING, this.dolphin);

            return this.player != null
                    && MagmaDolphinEntity.isPlayerInSupportedFluid(this.player)
                    && this.dolphin.getTarget() != this.player;
        }

        @Override
        public boolean canContinueToUse() {
            // Goes on while the player stays in fluid and within 16 blocks (256 squared), farther
            // than the 10-block search range, so the player can drift a little before the escort
            // ends.
            return this.player != null
                    && MagmaDolphinEntity.isPlayerInSupportedFluid(this.player)
                    && this.dolphin.distanceToSqr(this.player) < 256.0D;
        }

        @Override
        public void start() {
            this.applyPlayerBuffs();
        }

        @Override
        public void stop() {
            this.player = null;
            this.dolphin.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (this.player == null) {
                return;
            }

            // The yaw limit is 21 (1 plus 20) and the pitch limit is 1, so the dolphin turns
            // toward the player mostly sideways.
            this.dolphin.getLookControl().setLookAt(
                    this.player,
                    this.dolphin.getMaxHeadYRot() + 20,
                    this.dolphin.getMaxHeadXRot()
            );

            // Within 2.5 blocks (6.25 squared) it holds position instead of crowding the player.
            if (this.dolphin.distanceToSqr(this.player) < 6.25D) {
                this.dolphin.getNavigation().stop();
            } else {
                this.dolphin.getNavigation().moveTo(this.player, this.speedModifier);
            }

            // A 1-in-6 roll per tick reapplies effects about every 6 ticks on average, well before
            // the 100- and 120-tick effects run out.
            if (this.dolphin.getRandom().nextInt(6) == 0) {
                this.applyPlayerBuffs();
            }
        }

        /**
         * In lava: Fire Resistance for 120 ticks and Speed for 100 ticks, at level II when the
         * dolphin is fed; elsewhere: Dolphin's Grace for 100 ticks; a fed dolphin also gives
         * Absorption for 100 ticks. All are non-ambient with particles and icon shown, and name
         * the dolphin as source.
         */
        private void applyPlayerBuffs() {
            if (this.player == null) {
                return;
            }

            if (this.player.isInLava()) {
                this.player.addEffect(new MobEffectInstance(
                        MobEffects.FIRE_RESISTANCE,
                        120,
                        0,
                        false,
                        true,
                        true
                ), this.dolphin);

                this.player.addEffect(new MobEffectInstance(
                        MobEffects.SPEED,
                        100,
                        this.dolphin.isEmpoweredByFood() ? 1 : 0,
                        false,
                        true,
                        true
                ), this.dolphin);
            } else {
                this.player.addEffect(new MobEffectInstance(
                        MobEffects.DOLPHINS_GRACE,
                        100,
                        0,
                        false,
                        true,
                        true
                ), this.dolphin);
            }

            if (this.dolphin.isEmpoweredByFood()) {
                this.player.addEffect(new MobEffectInstance(
                        MobEffects.ABSORPTION,
                        100,
                        0,
                        false,
                        true,
                        true
                ), this.dolphin);
            }
        }
    }
}
