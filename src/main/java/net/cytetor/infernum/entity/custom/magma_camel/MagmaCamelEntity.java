/*
 * Defines a lava-dwelling camel that keeps its own synced tame flag alongside the base camel's,
 * follows its owner through navigation it drives itself rather than through the brain's wandering,
 * and floats on lava instead of sinking. Each server AI step clears the brain's walk and look
 * targets for tamed camels, lets the base camel run, then drives owner following through a
 * start/stop distance window that re-paths every few ticks. Lava contact blocks every jump and
 * dash path and cancels fall damage, and a nested navigation treats lava and fire as walkable.
 * Taming is a random roll on feeding magma cream, and natural spawns may arrive with two mounted
 * riders.
 */
package net.cytetor.infernum.entity.custom.magma_camel;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.flame_parched.FlameParchedEntity;
import net.cytetor.infernum.entity.custom.infernal_husk.InfernalHuskEntity;

import org.jspecify.annotations.Nullable;

public class MagmaCamelEntity extends Camel {
    /**
     * Synced copy of the tame state, which isTamed reads instead of the base camel's flag so
     * client and server agree; setTamed writes both.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.defineId(MagmaCamelEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Save key for the tamed flag; renaming it makes existing saves load as untamed, since reading
     * falls back to false.
     */
    private static final String TAMED_SAVE_TAG = "MagmaCamelTamed";

    /**
     * The taming roll is nextInt(3) == 0, so each magma cream fed to a wild camel tames it one
     * time in three.
     */
    private static final int TAMING_CHANCE = 3;
    /**
     * Likewise nextInt(8) == 0 gives a natural adult wild spawn a one in eight chance of arriving
     * with riders.
     */
    private static final int INFERNAL_PATROL_CHANCE = 8;

    /**
     * Squared distances compared against distanceToSqr: following starts beyond 7 blocks (49) and
     * ends within 3 blocks (9), and the gap between them keeps the camel from toggling on and off
     * around a single threshold.
     */
    private static final double FOLLOW_START_DISTANCE_SQR = 7.0 * 7.0;
    private static final double FOLLOW_STOP_DISTANCE_SQR = 3.0 * 3.0;
    /**
     * Speed multiplier passed to navigation; FOLLOW_REPATH_INTERVAL is the tick gap between fresh
     * paths to the owner.
     */
    private static final double FOLLOW_SPEED = 1.15;
    private static final int FOLLOW_REPATH_INTERVAL = 10;

    /**
     * Follow state kept only in memory and never saved; setTamed(false) and stopFollowingOwner
     * reset both fields.
     */
    private boolean followingOwner;
    private int followRepathTicks;

    public MagmaCamelEntity(EntityType<? extends MagmaCamelEntity> entityType, Level level) {
        super(entityType, level);

        // A negative malus marks water as impassable for pathfinding, while a zero malus on lava
        // and fire makes them cost the same as open ground.
        this.setPathfindingMalus(PathType.WATER, -1.0F);

        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
    }

    /**
     * Base horse attributes plus this camel's health, speed and jump; a step height of 1.5 lets it
     * walk up one and a half blocks without jumping.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createBaseHorseAttributes()
                .add(Attributes.MAX_HEALTH, 44.0)
                .add(Attributes.MOVEMENT_SPEED, 0.11)
                .add(Attributes.JUMP_STRENGTH, 0.48)
                .add(Attributes.STEP_HEIGHT, 1.5);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Registers the tamed flag with a default of false; it must be defined here before any get
        // or set on it.
        builder.define(DATA_TAMED, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean(TAMED_SAVE_TAG, this.isTamed());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key reads as false; going through setTamed also updates the base tame state
        // and clears any follow state.
        this.setTamed(input.getBooleanOr(TAMED_SAVE_TAG, false));
    }

    public boolean isTamed() {
        return this.entityData.get(DATA_TAMED);
    }

    /**
     * Writes the base tame state and the synced flag together; untaming also drops follow state so
     * a later re-tame starts idle.
     */
    @Override
    public void setTamed(boolean tamed) {
        super.setTamed(tamed);
        this.entityData.set(DATA_TAMED, tamed);

        if (!tamed) {
            this.followingOwner = false;
            this.followRepathTicks = 0;
        }
    }

    /**
     * Compares UUIDs rather than references, and returns false whenever getOwner yields null.
     */
    public boolean isOwnedBy(Player player) {
        LivingEntity owner = this.getOwner();
        return owner != null && owner.getUUID().equals(player.getUUID());
    }

    /**
     * Clearing before super keeps the brain from acting on old targets this step;
     * tickTamedOwnerControl clears again afterward, wiping whatever the brain set during it.
     */
    @Override
    protected void customServerAiStep(ServerLevel level) {
        if (this.isTamed()) {
            // Prevent default Camel idle/wander/random target AI from overriding owner control.
            this.clearBrainMovementTargets();
        }

        super.customServerAiStep(level);

        if (this.isTamed()) {
            this.tickTamedOwnerControl();
        }
    }

    /**
     * Being ridden, riding, being leashed, or an owner that is null, dead or in another level all
     * stop following. Otherwise distance decides: at 8 blocks (64 > 49) following begins, at 5
     * blocks (25) an active follow continues while an idle camel stays put, and at 2 blocks (4 <=
     * 9) it stops.
     */
    private void tickTamedOwnerControl() {
        this.clearBrainMovementTargets();

        if (this.isVehicle() || this.isPassenger() || this.isLeashed()) {
            this.stopFollowingOwner();
            return;
        }

        LivingEntity owner = this.getOwner();

        if (owner == null || !owner.isAlive() || owner.level() != this.level()) {
            this.stopFollowingOwner();
            return;
        }

        double distanceToOwner = this.distanceToSqr(owner);

        if (!this.followingOwner && distanceToOwner > FOLLOW_START_DISTANCE_SQR) {
            this.followingOwner = true;
            this.followRepathTicks = 0;
        }

        if (this.followingOwner && distanceToOwner <= FOLLOW_STOP_DISTANCE_SQR) {
            this.stopFollowingOwner();
            return;
        }

        // Idle inside the window, so any navigation is halted and nothing else moves the camel.
        if (!this.followingOwner) {
            this.getNavigation().stop();
            return;
        }

        // A sitting camel can't walk, so it is stood up at once before pathing.
        if (this.isCamelSitting() || this.isInPoseTransition()) {
            this.standUpInstantly();
        }

        // The counter is 0 right after a follow begins, so the first pass drops it to -1 and paths
        // immediately; after that a new path is requested every 10 ticks.
        if (--this.followRepathTicks <= 0) {
            this.followRepathTicks = FOLLOW_REPATH_INTERVAL;
            this.getNavigation().moveTo(owner, FOLLOW_SPEED);
        }
    }

    /**
     * Removes the brain's walk and look targets so its wandering behaviours have nothing to move
     * toward.
     */
    private void clearBrainMovementTargets() {
        this.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
        this.getBrain().eraseMemory(MemoryModuleType.LOOK_TARGET);
    }

    /**
     * Can be called when not following; head and body snap to the current yaw only when a follow
     * was active, so the camel stops facing wherever navigation last turned it.
     */
    private void stopFollowingOwner() {
        boolean wasFollowing = this.followingOwner;

        this.followingOwner = false;
        this.followRepathTicks = 0;
        this.getNavigation().stop();

        if (wasFollowing) {
            this.setYHeadRot(this.getYRot());
            this.setYBodyRot(this.getYRot());
        }
    }

    /**
     * Lets the camel stand on lava only; any other fluid returns false.
     */
    public boolean canStandOnFluid(FluidState fluidState) {
        return fluidState.is(FluidTags.LAVA);
    }

    /**
     * Full-width lower half of a block, the surface shape floatOnLava tests the camel against.
     */
    public VoxelShape getLiquidCollisionShape() {
        return Block.column(16.0, 0.0, 8.0);
    }

    @Override
    public void tick() {
        super.tick();

        // If the entity is inside lava, nudge it upward until it reaches the surface collision shape.
        this.floatOnLava();
    }

    /**
     * At the surface (above the half-block shape, with no lava in the block above), upward motion
     * is cut and the camel is marked on ground. Below it, velocity is halved and 0.05 is added
     * upward each tick, so a fall of -0.4 becomes -0.15, then -0.025, then 0.0375, settling toward
     * a steady 0.1 rise. Fall distance is cleared in both cases.
     */
    private void floatOnLava() {
        if (!this.isInLava()) {
            return;
        }

        CollisionContext collisionContext = CollisionContext.of(this);
        BlockPos position = this.blockPosition();

        boolean standingAtSurface =
                collisionContext.isAbove(this.getLiquidCollisionShape(), position, true)
                        && !this.level().getFluidState(position.above()).is(FluidTags.LAVA);

        Vec3 movement = this.getDeltaMovement();

        if (standingAtSurface) {
            if (movement.y > 0.0) {
                this.setDeltaMovement(movement.x, 0.0, movement.z);
            }

            this.setOnGround(true);
        } else {
            this.setDeltaMovement(movement.scale(0.5).add(0.0, 0.05, 0.0));
        }

        this.resetFallDistance();
    }

    /**
     * A wider test than isInLava: any lava fluid height on the entity, or lava in its own block
     * position, also counts, so the edges of a pool count too.
     */
    private boolean isInOrTouchingLava() {
        return this.isInLava()
                || this.getFluidHeight(FluidTags.LAVA) > 0.0
                || this.level().getFluidState(this.blockPosition()).is(FluidTags.LAVA);
    }

    /**
     * Jumps and dashes are refused in lava, and each jump path clears the dash flag so no dash
     * stays set.
     */
    @Override
    public void jumpFromGround() {
        if (this.isInOrTouchingLava()) {
            this.setDashing(false);
            return;
        }

        super.jumpFromGround();
    }

    /**
     * Reports the camel as unable to jump whenever it touches lava, on top of the base camel's own
     * checks.
     */
    @Override
    public boolean canJump() {
        return !this.isInOrTouchingLava() && super.canJump();
    }

    @Override
    public void onPlayerJump(int jumpAmount) {
        if (this.isInOrTouchingLava()) {
            this.setDashing(false);
            return;
        }

        super.onPlayerJump(jumpAmount);
    }

    @Override
    public void handleStartJump(int jumpScale) {
        if (this.isInOrTouchingLava()) {
            this.setDashing(false);
            return;
        }

        super.handleStartJump(jumpScale);
    }

    @Override
    protected void executeRidersJump(float jumpStrength, Vec3 input) {
        if (this.isInOrTouchingLava()) {
            this.setDashing(false);
            return;
        }

        super.executeRidersJump(jumpStrength, input);
    }

    /**
     * Lava contact clears accumulated fall distance instead of applying damage, so landing on or
     * sinking into lava never hurts.
     */
    @Override
    protected void checkFallDamage(
            double verticalMovement,
            boolean onGround,
            BlockState landedState,
            BlockPos landedPosition
    ) {
        if (this.isInOrTouchingLava()) {
            this.resetFallDistance();
            return;
        }

        super.checkFallDamage(verticalMovement, onGround, landedState, landedPosition);
    }

    @Override
    public boolean isOnFire() {
        // Never reported as burning.
        return false;
    }

    /**
     * Supplies the lava-aware navigation below in place of the default ground navigation.
     */
    protected PathNavigation createNavigation(Level level) {
        return new MagmaCamelPathNavigation(this, level);
    }

    /**
     * Random walk targets in lava score 10, so wandering favours lava; every other position uses
     * the base camel's scoring.
     */
    @Override
    public float getWalkTargetValue(BlockPos position, LevelReader level) {
        if (level.getFluidState(position).is(FluidTags.LAVA)) {
            return 10.0F;
        }

        return super.getWalkTargetValue(position, level);
    }

    protected boolean shouldPassengersInheritMalus() {
        // Keep rider/passenger pathing aligned with the Magma Camel's lava/fire malus.
        return true;
    }

    /**
     * Ground navigation that accepts lava and fire both as path nodes and as destinations,
     * matching the zero malus set in the constructor.
     */
    private static class MagmaCamelPathNavigation extends GroundPathNavigation {
        private MagmaCamelPathNavigation(MagmaCamelEntity camel, Level level) {
            super(camel, level);
        }

        /**
         * The same evaluator is stored in nodeEvaluator and handed to the PathFinder, so both work
         * on one instance.
         */
        protected PathFinder createPathFinder(int maximumVisitedNodes) {
            this.nodeEvaluator = new WalkNodeEvaluator();
            return new PathFinder(this.nodeEvaluator, maximumVisitedNodes);
        }

        @Override
        protected boolean hasValidPathType(PathType pathType) {
            if (pathType == PathType.LAVA
                    || pathType == PathType.FIRE
                    || pathType == PathType.FIRE_IN_NEIGHBOR) {
                return true;
            }

            return super.hasValidPathType(pathType);
        }

        @Override
        public boolean isStableDestination(BlockPos position) {
            return this.level.getFluidState(position).is(FluidTags.LAVA)
                    || this.level.getBlockState(position).is(Blocks.LAVA)
                    || super.isStableDestination(position);
        }
    }

    /**
     * Magma cream is the only food, and mobInteract uses this check for its feeding branches.
     */
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.MAGMA_CREAM);
    }

    /**
     * Checks run in a fixed order and the first match wins: wild taming with magma cream, wild
     * pass, non-owner feeding, owner item use such as saddles, owner feeding, baby bonding, the
     * sneak guard, the full-or-baby refusal, then mounting. Reordering changes who may do what;
     * moving the mount step earlier, for instance, would let non-owners ride.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        final ItemStack heldStack = player.getItemInHand(hand);

        // Wild Magma Camel can be fed Magma Cream to attempt taming.
        if (!this.isTamed() && heldStack.is(Items.MAGMA_CREAM)) {
            // Cream is used up even when the roll fails, except in creative mode.
            if (!player.getAbilities().instabuild) {
                heldStack.shrink(1);
            }

            // The roll happens only on the server; success and failure broadcast different entity
            // event codes so clients can show the result.
            if (!this.level().isClientSide()) {
                if (this.random.nextInt(TAMING_CHANCE) == 0) {
                    this.setOwner(player);
                    this.setTamed(true);
                    // Tamed camels are kept from despawning.
                    this.setPersistenceRequired();

                    this.standUpInstantly();
                    this.level().broadcastEntityEvent(this, (byte) 7);
                } else {
                    this.level().broadcastEntityEvent(this, (byte) 6);
                }
            }

            // Returns SUCCESS on both sides whether or not taming worked, so the held item's use
            // is not passed on.
            return InteractionResult.SUCCESS;
        }

        // Wild rideable Magma Camels should not open camel inventory, leash, or normal owner controls.
        if (!this.isTamed()) {
            return InteractionResult.PASS;
        }

        // Non-owners can still feed it Magma Cream, but they cannot open inventory, bond, dash-mount, or command it.
        if (!this.isOwnedBy(player)) {
            if (this.isFood(heldStack)) {
                return this.fedFood(player, heldStack);
            }

            return InteractionResult.PASS;
        }

        // Let equipment like saddles/carpets still be used first.
        final InteractionResult itemInteraction = heldStack.interactLivingEntity(player, this, hand);
        if (itemInteraction.consumesAction()) {
            return itemInteraction;
        }

        if (this.isFood(heldStack)) {
            return this.fedFood(player, heldStack);
        }

        // Babies can still be bonded with Golden Dandelion.
        if (this.isBaby() && player.isHolding(Items.GOLDEN_DANDELION)) {
            return super.mobInteract(player, hand);
        }

        // Owners who are sneaking should not accidentally mount their own Magma Camel.
        if (player.isShiftKeyDown() || player.isSecondaryUseActive()) {
            // Returns SUCCESS without acting, which consumes the click so nothing further runs.
            return InteractionResult.SUCCESS;
        }

        // Two riders fill the camel and babies can't be ridden; CONSUME ends the interaction
        // without mounting.
        if (this.getPassengers().size() >= 2 || this.isBaby()) {
            return InteractionResult.CONSUME;
        }

        // Cancels following and the brain's targets before mounting so navigation doesn't keep
        // steering under the rider.
        this.stopFollowingOwner();
        this.clearBrainMovementTargets();

        if (this.isCamelSitting() || this.isInPoseTransition()) {
            this.standUpInstantly();
        }

        this.doPlayerRide(player);
        return InteractionResult.SUCCESS;
    }

    /**
     * Pairs only with another MagmaCamelEntity, never with itself, and both must pass canParent.
     */
    public boolean canMate(Animal partner) {
        return partner != this
                && partner instanceof MagmaCamelEntity otherCamel
                && this.canParent()
                && otherCamel.canParent();
    }

    /**
     * The patrol roll comes after the base spawn setup, so isBaby and isTamed already reflect it;
     * equipment is populated for every spawn reason.
     */
    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        final SpawnGroupData resolvedData = super.finalizeSpawn(level, difficulty, spawnReason, groupData);

        // Rare natural infernal-themed variant.
        // Only natural adult Magma Camels can roll this, and only wild camels spawn with the patrol.
        if (spawnReason == EntitySpawnReason.NATURAL
                && !this.isBaby()
                && !this.isTamed()
                && level.getRandom().nextInt(INFERNAL_PATROL_CHANCE) == 0) {
            // Spawn the riders and mount them on this camel.
            this.spawnInfernalPatrol(level, difficulty);
        }

        this.populateDefaultEquipmentSlots(level.getRandom(), difficulty);
        return resolvedData;
    }

    /**
     * The husk mounts first, so it takes the first passenger slot ahead of the flame parched
     * rider; either creation may return null, and that rider is then skipped.
     */
    private void spawnInfernalPatrol(ServerLevelAccessor level, DifficultyInstance difficulty) {
        final InfernalHuskEntity infernalHusk =
                ModEntities.INFERNAL_HUSK.get().create(level.getLevel(), EntitySpawnReason.JOCKEY);

        final FlameParchedEntity flameParched =
                ModEntities.FLAME_PARCHED.get().create(level.getLevel(), EntitySpawnReason.JOCKEY);

        this.mountPatrolMember(infernalHusk, level, difficulty);
        this.mountPatrolMember(flameParched, level, difficulty);
    }

    /**
     * Places the rider at the camel with matching yaw and level pitch, finishes its setup as a
     * jockey spawn, then forces it onto the camel.
     */
    private void mountPatrolMember(
            @Nullable Mob rider,
            ServerLevelAccessor level,
            DifficultyInstance difficulty
    ) {
        if (rider == null) {
            return;
        }

        rider.snapTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), 0.0F);
        rider.finalizeSpawn(level, difficulty, EntitySpawnReason.JOCKEY, null);
        rider.startRiding(this, true, false);
    }

    /**
     * Offspring take ownership only from this parent: if it is tamed and its owner resolves, the
     * baby gets the same owner, tame state and persistence, otherwise it is wild. The partner's
     * tame state is never consulted.
     */
    @Override
    public @Nullable MagmaCamelEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        final MagmaCamelEntity baby = ModEntities.MAGMA_CAMEL.get().create(level, EntitySpawnReason.BREEDING);

        if (baby != null && this.isTamed()) {
            LivingEntity owner = this.getOwner();

            if (owner != null) {
                baby.setOwner(owner);
                baby.setTamed(true);
                baby.setPersistenceRequired();
            }
        }

        return baby;
    }

}
