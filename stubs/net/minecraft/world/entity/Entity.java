// Stand-in for Minecraft's Entity: holds level, type, position, motion, rotation, tick count, fire, air,
// synched and persistent data, passengers, removal, a portal cooldown and teleports between levels. move() adds
// the vector with no collision; no physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements DataComponentGetter {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public int tickCount;
    // The hurt cooldown that a fresh hit starts; the stand-in doesn't model the cooldown, so nothing reads it.
    public int invulnerableTime;
    private boolean onGround;
    private int remainingFireTicks;
    private int airSupply = 300;
    private boolean invisible;
    private Component customName;
    private boolean customNameVisible;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    public float yRotO;
    public float xRotO;
    public boolean horizontalCollision;
    public double fallDistance;
    private boolean noGravity;
    public boolean hurtMarked;
    public boolean needsSync;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private int portalCooldown;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Only subclass data is defined here; Minecraft first defines the base entity data, such
        // as the shared flags, air and custom name, which this stub keeps in plain fields instead.
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public Level level() {
        return this.level;
    }

    public int getId() {
        return this.id;
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public void tick() {
        this.baseTick();
    }

    public void baseTick() {
        this.tickCount++;
        if (this.portalCooldown > 0) {
            this.portalCooldown--;
        }
        if (this.isInLava() && !this.fireImmune()) {
            this.igniteForSeconds(15.0F);
            if (this.level instanceof ServerLevel serverLevel) {
                this.hurtServer(serverLevel, this.damageSources().lava(), 4.0F);
            }
        }
        // Water never clears fire here, unlike Minecraft, where touching water puts the fire out.
        if (this.remainingFireTicks > 0) {
            if (this.fireImmune()) {
                this.setRemainingFireTicks(Math.max(0, this.remainingFireTicks - 4));
            } else {
                if (this.remainingFireTicks % 20 == 0 && this.level instanceof ServerLevel serverLevel) {
                    this.hurtServer(serverLevel, this.damageSources().onFire(), 1.0F);
                }
                this.setRemainingFireTicks(this.remainingFireTicks - 1);
            }
        }
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Always false here, while in Minecraft this method is abstract and each entity type
        // decides what damage does.
        return false;
    }

    public DamageSources damageSources() {
        return this.level.damageSources();
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getY(double heightFraction) {
        return this.getY() + this.getBbHeight() * heightFraction;
    }

    public double getZ() {
        return this.position.z;
    }

    public double getEyeY() {
        // Eye height is always 0.85 of the height here, ignoring pose and any eye height set on
        // the type, both of which Minecraft takes into account.
        return this.getY() + this.getBbHeight() * 0.85F;
    }

    public Vec3 position() {
        return this.position;
    }

    public BlockPos blockPosition() {
        return this.blockPosition;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.containing(x, y, z);
    }

    public void setPos(Vec3 pos) {
        this.setPos(pos.x, pos.y, pos.z);
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        this.setPos(x, y, z);
        this.setYRot(yRot);
        this.setXRot(xRot);
    }

    public boolean canUsePortal(boolean allowPassengers) {
        return (allowPassengers || !this.isPassenger()) && this.isAlive();
    }

    public boolean isOnPortalCooldown() {
        return this.portalCooldown > 0;
    }

    public void setPortalCooldown() {
        this.portalCooldown = 300;
    }

    // Moves this entity (and its passengers) itself: out of its level's list, into the new level's.
    public Entity teleport(TeleportTransition transition) {
        // Minecraft instead makes a new entity in the target level for a non-player that changes
        // level and removes the old one; here the same object moves.
        if (transition.newLevel() != this.level) {
            this.level.removeEntity(this);
            this.level = transition.newLevel();
            this.level.addFreshEntity(this);
        }
        this.snapTo(transition.position().x, transition.position().y, transition.position().z, transition.yRot(), transition.xRot());
        this.setDeltaMovement(transition.deltaMovement());
        for (Entity passenger : List.copyOf(this.passengers)) {
            passenger.teleport(transition);
        }
        return this;
    }

    // Hands this entity to each block its box is in, until it leaves the level.
    public void applyEffectsFromBlocks() {
        Level startLevel = this.level;
        AABB box = this.getBoundingBox();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ),
                BlockPos.containing(box.maxX - 1.0E-7D, box.maxY - 1.0E-7D, box.maxZ - 1.0E-7D))) {
            if (this.level != startLevel || this.isRemoved()) {
                return;
            }
            startLevel.getBlockState(pos).entityInside(startLevel, pos, this, InsideBlockEffectApplier.NOOP, true);
        }
    }

    public float getYRot() {
        return this.yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(this.getYRot());
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public double distanceToSqr(Entity other) {
        return this.position.distanceToSqr(other.position);
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.setDeltaMovement(new Vec3(x, y, z));
    }

    public void move(MoverType type, Vec3 movement) {
        this.setPos(this.position.add(movement));
    }

    public void moveRelative(float speed, Vec3 input) {
        double length = input.lengthSqr();
        if (length < 1.0E-7) {
            return;
        }
        Vec3 scaled = (length > 1.0 ? input.normalize() : input).scale(speed);
        double sin = Math.sin(this.yRot * Math.PI / 180.0);
        double cos = Math.cos(this.yRot * Math.PI / 180.0);
        this.setDeltaMovement(this.deltaMovement.add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
    }

    public boolean onGround() {
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public float getBbWidth() {
        return this.type.getDimensions().width();
    }

    public float getBbHeight() {
        return this.type.getDimensions().height();
    }

    public AABB getBoundingBox() {
        double half = this.getBbWidth() / 2.0;
        return new AABB(this.getX() - half, this.getY(), this.getZ() - half,
                this.getX() + half, this.getY() + this.getBbHeight(), this.getZ() + half);
    }

    public boolean isInWater() {
        // Checks only the fluid at the block position; Minecraft tracks water contact over the
        // whole bounding box.
        return this.level.getFluidState(this.blockPosition).is(FluidTags.WATER);
    }

    public boolean isInLava() {
        return this.level.getFluidState(this.blockPosition).is(FluidTags.LAVA);
    }

    public boolean isInWaterOrRain() {
        return this.isInWater() || this.level.isRainingAt(this.blockPosition);
    }

    public boolean isEyeInFluid(TagKey<Fluid> fluid) {
        return this.level.getFluidState(BlockPos.containing(this.getX(), this.getEyeY(), this.getZ())).is(fluid);
    }

    public boolean isUnderWater() {
        return this.isEyeInFluid(FluidTags.WATER);
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public Component getCustomName() {
        return this.customName;
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public boolean isPushedByFluid() {
        return true;
    }

    public boolean fireImmune() {
        return this.type.fireImmune();
    }

    public int getRemainingFireTicks() {
        return this.remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void igniteForSeconds(float seconds) {
        int ticks = (int) (seconds * 20.0F);
        if (this.remainingFireTicks < ticks) {
            this.setRemainingFireTicks(ticks);
        }
    }

    public void clearFire() {
        this.setRemainingFireTicks(0);
    }

    public boolean isOnFire() {
        return !this.fireImmune() && this.remainingFireTicks > 0;
    }

    public int getAirSupply() {
        return this.airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public boolean isAlive() {
        return !this.isRemoved();
    }

    public boolean isRemoved() {
        return this.removalReason != null;
    }

    public void remove(RemovalReason reason) {
        this.removalReason = reason;
        this.ejectPassengers();
        this.stopRiding();
    }

    public void discard() {
        this.remove(RemovalReason.DISCARDED);
    }

    public CompoundTag getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundTag();
        }
        return this.persistentData;
    }

    public List<Entity> getPassengers() {
        return List.copyOf(this.passengers);
    }

    public Entity getFirstPassenger() {
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    public boolean isVehicle() {
        return !this.passengers.isEmpty();
    }

    public Entity getVehicle() {
        return this.vehicle;
    }

    public boolean isPassenger() {
        return this.vehicle != null;
    }

    public boolean startRiding(Entity vehicle) {
        // Unlike Minecraft, this never calls canRide, so an entity holding shift can still mount.
        if (vehicle == this || vehicle == this.vehicle || !vehicle.canAddPassenger(this)) {
            return false;
        }
        this.stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (this.vehicle != null) {
            this.vehicle.passengers.remove(this);
            this.vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : this.getPassengers()) {
            passenger.stopRiding();
        }
    }

    public void handleEntityEvent(byte event) {
    }

    /**
     * Plays nothing in this stub; Minecraft plays the sound at the entity unless it is silent.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, this.getX(), this.getY(), this.getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemLike item) {
        return this.spawnAtLocation(level, new ItemStack(item));
    }

    public void saveWithoutId(ValueOutput output) {
        // Writes only subclass data here; Minecraft also saves position, motion, rotation, fire,
        // air, UUID, custom name and more.
        this.addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        // Reads only subclass data, so position, UUID and the other base fields are not restored
        // as they are in Minecraft.
        this.readAdditionalSaveData(input);
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void setRot(float yRot, float xRot) {
        this.setYRot(yRot);
        this.setXRot(xRot);
    }

    public double getRandomX(double scale) {
        return this.getX() + (2.0 * this.random.nextDouble() - 1.0) * this.getBbWidth() * scale;
    }

    public double getRandomY() {
        return this.getY() + this.random.nextDouble() * this.getBbHeight();
    }

    public double getRandomZ(double scale) {
        return this.getZ() + (2.0 * this.random.nextDouble() - 1.0) * this.getBbWidth() * scale;
    }

    public boolean isPickable() {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isShiftKeyDown() {
        return this.shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isAlliedTo(Entity other) {
        // Scoreboard teams play no part here, though in Minecraft they also decide alliance.
        return this.considersEntityAsAlly(other) || other.considersEntityAsAlly(this);
    }

    protected boolean considersEntityAsAlly(Entity other) {
        return false;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public LivingEntity getControllingPassenger() {
        return null;
    }

    // The stand-in has no client simulating movement, so the logical server is authoritative for every entity.
    public boolean isLocalInstanceAuthoritative() {
        return !this.level.isClientSide();
    }

    protected boolean canAddPassenger(Entity passenger) {
        return this.passengers.isEmpty();
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0.0, dimensions.height(), 0.0);
    }

    public Vec3 getEyePosition() {
        return new Vec3(this.getX(), this.getEyeY(), this.getZ());
    }

    public double distanceToSqr(double x, double y, double z) {
        return this.position().distanceToSqr(x, y, z);
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(this.distanceToSqr(other));
    }

    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored, while Minecraft blends the previous and current rotation when it
        // is not 1.
        return Vec3.directionFromRotation(this.getXRot(), this.getYRot());
    }

    public Vec3 getLookAngle() {
        return this.getViewVector(1.0F);
    }

    public void push(double x, double y, double z) {
        this.setDeltaMovement(this.getDeltaMovement().add(x, y, z));
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void resetFallDistance() {
        this.fallDistance = 0.0;
    }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Landing here only resets the fall distance; Minecraft also lets the block react to the
        // fall and can deal fall damage.
        if (onGround) {
            this.resetFallDistance();
        } else if (y < 0.0) {
            this.fallDistance -= y;
        }
    }

    public Component getName() {
        return this.getCustomName() != null ? this.getCustomName() : this.getType().getDescription();
    }

    public Component getDisplayName() {
        return this.getName();
    }

    public void gameEvent(Holder<GameEvent> event) {
        this.level().gameEvent(event, this.blockPosition(), GameEvent.Context.of(this));
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    public Entity getRootVehicle() {
        return this.vehicle == null ? this : this.vehicle.getRootVehicle();
    }

    public boolean isPassengerOfSameVehicle(Entity other) {
        return this.getRootVehicle() == other.getRootVehicle();
    }

    public boolean startRiding(Entity vehicle, boolean force, boolean sendEventAndTriggers) {
        if (!force || vehicle == this || vehicle == this.vehicle) {
            return this.startRiding(vehicle);
        }
        this.stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public double getFluidHeight(TagKey<Fluid> fluid) {
        // Treats the fluid as reaching the top of the entity's block, so at y 64.3 in block 64 it
        // gives 0.7; Minecraft measures real fluid heights over the bounding box.
        return this.level.getFluidState(this.blockPosition).is(fluid) ? Math.max(0.0, this.blockPosition.getY() + 1.0 - this.getY()) : 0.0;
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    @Override
    public <T> T get(DataComponentType<? extends T> type) {
        // Always null here; Minecraft answers some types from the entity's own fields, such as the
        // custom name.
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T castComponentValue(DataComponentType<T> type, Object value) {
        return (T) value;
    }

    protected void applyImplicitComponents(DataComponentGetter components) {
    }

    protected final <T> void applyImplicitComponentIfPresent(DataComponentGetter components, DataComponentType<T> type) {
        T value = components.get(type);
        if (value != null) {
            this.applyImplicitComponent(type, value);
        }
    }

    protected <T> boolean applyImplicitComponent(DataComponentType<T> type, T value) {
        return false;
    }

    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return this.type.getDimensions();
    }

    public void refreshDimensions() {
    }

    // A passenger ticks after its vehicle, which then positions it; its own passengers follow.
    public void rideTick() {
        // Motion is not reset before the tick, whereas Minecraft zeroes a passenger's motion
        // first.
        this.tick();
        if (this.vehicle != null) {
            this.vehicle.positionRider(this, Entity::setPos);
        }
        for (Entity passenger : this.getPassengers()) {
            passenger.rideTick();
        }
    }

    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        // Puts the passenger at this entity's own position, ignoring getPassengerAttachmentPoint,
        // which Minecraft uses to place the rider on top.
        moveFunction.accept(passenger, this.getX(), this.getY(), this.getZ());
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    public boolean hasCustomName() {
        return this.customName != null;
    }

    public boolean isCustomNameVisible() {
        return this.customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    protected boolean canRide(Entity vehicle) {
        return !this.isShiftKeyDown();
    }

    protected SoundEvent getSwimSound() {
        return null;
    }

    protected SoundEvent getSwimSplashSound() {
        return null;
    }

    public boolean isSwimming() {
        return false;
    }
}
