/*
 * Models a lava schooling fish that comes in three sizes, borrowing the salmon size enum, and
 * stores the size as a synced int. The size drives hitbox scale, experience reward and the data
 * carried in a bucket. A size is rolled once per school at natural spawn and handed to each member
 * through the school group data. It is persisted under "type" and round-trips through buckets as
 * the salmon size component, using the get and applyImplicitComponent overrides. On the client,
 * aiStep adds flame and lava particles in lava and smoke in real water, and players scoop the fish
 * with a lava or water bucket.
 */
package net.cytetor.infernum.entity.custom.fire_fish;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.animal.fish.Salmon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.cytetor.infernum.entity.base.lava.AbstractSchoolingLavaFish;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

public final class FireFishEntity extends AbstractSchoolingLavaFish {
    private static final String TAG_VARIANT = "type";
    /**
     * Holds the size as 0, 1 or 2 through variantToId and idToVariant; syncing it lets the client
     * resize the hitbox too.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(FireFishEntity.class, EntityDataSerializers.INT);

    public FireFishEntity(EntityType<? extends FireFishEntity> type, Level level) {
        super(type, level);
        // Recomputes the box through getDefaultDimensions, which scales by the current variant, so
        // the entity starts at the default MEDIUM size of 1.0.
        refreshDimensions();
        // Matches the MEDIUM value of getBaseExperienceReward, which is what actually decides the
        // reward.
        this.xpReward = 2;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractSchoolingLavaFish.createAttributes()
                .add(Attributes.MAX_HEALTH, 5.0)
                .add(Attributes.MOVEMENT_SPEED, 1.30)
                .add(Attributes.TEMPT_RANGE, 4.30)
                .add(Attributes.FOLLOW_RANGE, 18.0)
                .add(Attributes.LUCK, 0.10);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to MEDIUM (id 1) until spawn data, saved data or a bucket component sets
        // another size.
        builder.define(DATA_VARIANT, variantToId(Salmon.Variant.MEDIUM));
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> entityDataAccessor) {
        super.onSyncedDataUpdated(entityDataAccessor);

        if (DATA_VARIANT.equals(entityDataAccessor)) {
            // Any size change, on either side, rebuilds the bounding box; without this a LARGE
            // fish would keep a MEDIUM hitbox.
            refreshDimensions();
        }
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 1 tempt goal at speed 1.15 for anyone holding blaze powder; false means the
        // fish is not scared off by the player moving.
        this.goalSelector.addGoal(1, new TemptGoal(this, 1.15, stack -> stack.is(Items.BLAZE_POWDER), false, 2.0));
    }

    @Override
    protected boolean supportsWaterHabitat() {
        // Allows water as a second habitat, which is what makes the water movement values and the
        // smoke branch in aiStep reachable.
        return true;
    }

    @Override
    protected int getRandomSwimInterval() {
        return 28;
    }

    @Override
    protected int getRandomSwimHorizontalRange() {
        return 11;
    }

    @Override
    protected int getRandomSwimVerticalRange() {
        return 3;
    }

    @Override
    protected float getLavaMoveFactor() {
        return 0.021F;
    }

    @Override
    protected double getLavaDrag() {
        return 0.93;
    }

    @Override
    protected float getWaterMoveFactor() {
        // The water push is under a third of the lava push (0.006 against 0.021), with stronger
        // damping (0.72 against 0.93), so the fish is sluggish outside lava.
        return 0.006F;
    }

    @Override
    protected double getWaterDrag() {
        return 0.72;
    }

    @Override
    protected double getWaterIdleSink() {
        // A small negative value, which lets an idle fish slowly settle downward in water.
        return -0.0025;
    }

    @Override
    public int getMaxSchoolSize() {
        // Schools hold at most two fish.
        return 2;
    }

    public void setVariant(Salmon.Variant variant) {
        this.entityData.set(DATA_VARIANT, variantToId(variant));
    }

    public Salmon.Variant getVariant() {
        return idToVariant(this.entityData.get(DATA_VARIANT));
    }

    private static int variantToId(Salmon.Variant variant) {
        return switch (variant) {
            case SMALL -> 0;
            case MEDIUM -> 1;
            case LARGE -> 2;
        };
    }

    private static Salmon.Variant idToVariant(int id) {
        // Any id other than 0 or 2 falls back to MEDIUM, for example 7 gives MEDIUM.
        return switch (id) {
            case 0 -> Salmon.Variant.SMALL;
            case 2 -> Salmon.Variant.LARGE;
            default -> Salmon.Variant.MEDIUM;
        };
    }

    public float getFireFishScale() {
        // Multiplies the parent dimensions: SMALL halves the hitbox and LARGE makes it 1.5 times
        // as big.
        return switch (this.getVariant()) {
            case SMALL -> 0.5F;
            case MEDIUM -> 1.0F;
            case LARGE -> 1.5F;
        };
    }

    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return super.getDefaultDimensions(pose).scale(getFireFishScale());
    }

    @Override
    protected SchoolSpawnGroupData createSchoolSpawnGroupData() {
        // The leader rolls one size; the data then passes that same size to each fish that joins
        // the school.
        return new FireFishSchoolData(this, chooseVariant(random));
    }

    @Override
    protected void applySchoolSpawnGroupData(SchoolSpawnGroupData schoolSpawnGroupData) {
        // Group data of any other type leaves the current size unchanged.
        if (schoolSpawnGroupData instanceof FireFishSchoolData fireFishSchoolData) {
            this.setVariant(fireFishSchoolData.variant);
        }
    }

    private static Salmon.Variant chooseVariant(RandomSource random) {
        // Rolls 0..94, so 0–29 gives SMALL (30/95, about 32%), 30–79 gives MEDIUM (50/95, about
        // 53%) and 80–94 gives LARGE (15/95, about 16%).
        int roll = random.nextInt(95);

        if (roll < 30) {
            return Salmon.Variant.SMALL;
        } else if (roll < 80) {
            return Salmon.Variant.MEDIUM;
        }

        return Salmon.Variant.LARGE;
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Particles are visual only, so this runs on the client and only for living fish.
        if (!this.level().isClientSide() || !this.isAlive()) {
            return;
        }

        if (this.isInLavaHabitat()) {
            // Roughly an 11% chance of a flame per tick, spread within 0.42 of the body width.
            if (this.random.nextFloat() < 0.11F) {
                this.level().addParticle(
                        ParticleTypes.FLAME,
                        this.getRandomX(0.42),
                        this.getRandomY(),
                        this.getRandomZ(0.42),
                        0.0,
                        0.010,
                        0.0
                );
            }

            if (this.random.nextFloat() < 0.03F) {
                // Rarer lava drip (3%), placed at 45% of the box height so it scales with size.
                this.level().addParticle(
                        ParticleTypes.LAVA,
                        this.getRandomX(0.30),
                        this.getY() + this.getBbHeight() * 0.45,
                        this.getRandomZ(0.30),
                        0.0,
                        0.007,
                        0.0
                );
            }

            // Returning here keeps water smoke from also appearing while the fish is in lava.
            return;
        }

        // Smoke, 10% per tick, only in real water, not in other fluids or on land.
        if (this.isInRealWater() && this.random.nextFloat() < 0.10F) {
            this.level().addParticle(
                    ParticleTypes.LARGE_SMOKE,
                    this.getRandomX(0.36),
                    this.getRandomY(),
                    this.getRandomZ(0.36),
                    0.0,
                    0.012,
                    0.0
            );
        }
    }

    public ItemStack getBucketItemStack() {
        return new ItemStack(ModItems.FIRE_FISH_BUCKET.get());
    }

    @Override
    public void saveToBucketTag(ItemStack itemStack) {
        Bucketable.saveDefaultDataToBucketTag(this, itemStack);
        // The size gets into the bucket because copyFrom reads SALMON_SIZE through the get
        // override below.
        itemStack.copyFrom(DataComponents.SALMON_SIZE, this);
    }

    @Override
    public SoundEvent getPickupSound() {
        return SoundEvents.BUCKET_FILL_LAVA;
    }

    // Water or lava buckets can scoop this fish up
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);
        // Any other held item passes, so normal interaction continues.
        if (!heldItem.is(Items.LAVA_BUCKET) && !heldItem.is(Items.WATER_BUCKET)) {
            return InteractionResult.PASS;
        }

        if (this.level().isClientSide()) {
            // The client only reports success; the bucket swap and removal happen on the server.
            return InteractionResult.SUCCESS;
        }

        ItemStack filledBucket = this.getBucketItemStack();
        this.saveToBucketTag(filledBucket);

        // In survival one empty bucket is used: if that empties the stack, the filled bucket takes
        // its place in the hand; otherwise it goes to the inventory or is dropped. In creative the
        // held bucket is kept and a filled one is added.
        if (!player.getAbilities().instabuild) {
            heldItem.shrink(1);
            if (heldItem.isEmpty()) {
                player.setItemInHand(hand, filledBucket);
            } else if (!player.getInventory().add(filledBucket)) {
                player.drop(filledBucket, false);
            }
        } else if (!player.getInventory().add(filledBucket)) {
            player.drop(filledBucket, false);
        }

        this.playSound(this.getPickupSound(), 1.0F, 1.0F);
        // Removes the fish only after its data has been copied into the bucket.
        this.discard();

        return InteractionResult.SUCCESS_SERVER;
    }

    public static boolean checkFireFishSpawnRules(
            EntityType<FireFishEntity> entityType,
            LevelAccessor level,
            EntitySpawnReason spawnReason,
            BlockPos pos,
            RandomSource random
    ) {
        // Needs lava at the spawn block and the block above; the type, reason and random are not
        // consulted.
        return level.getFluidState(pos).is(FluidTags.LAVA)
                && level.getFluidState(pos.above()).is(FluidTags.LAVA);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        valueOutput.store(TAG_VARIANT, Salmon.Variant.CODEC, this.getVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A missing or unreadable entry loads as MEDIUM.
        this.setVariant(valueInput.read(TAG_VARIANT, Salmon.Variant.CODEC).orElse(Salmon.Variant.MEDIUM));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> @Nullable T get(DataComponentType<? extends T> componentType) {
        // Exposes the size as a component so item-copy code can read it even though it lives in
        // synced data.
        if (componentType == DataComponents.SALMON_SIZE) {
            return (T) castComponentValue(componentType, this.getVariant());
        }

        return super.get(componentType);
    }

    @Override
    protected void applyImplicitComponents(DataComponentGetter componentGetter) {
        // Reads SALMON_SIZE from the bucket or spawn item before the parent components, which sets
        // the size of a released fish.
        this.applyImplicitComponentIfPresent(componentGetter, DataComponents.SALMON_SIZE);
        super.applyImplicitComponents(componentGetter);
    }

    @Override
    protected <T> boolean applyImplicitComponent(DataComponentType<T> componentType, T value) {
        if (componentType == DataComponents.SALMON_SIZE) {
            this.setVariant(castComponentValue(DataComponents.SALMON_SIZE, value));
            return true;
        }

        return super.applyImplicitComponent(componentType, value);
    }

    @Override
    protected int getBaseExperienceReward(ServerLevel serverLevel) {
        // Experience grows with size: 1, 2 or 3.
        return switch (this.getVariant()) {
            case SMALL -> 1;
            case MEDIUM -> 2;
            case LARGE -> 3;
        };
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SALMON_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SALMON_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SALMON_HURT;
    }

    @Override
    protected SoundEvent getFlopSound() {
        return SoundEvents.SALMON_FLOP;
    }

    /**
     * Carries the leader's rolled size to the rest of its school during spawning.
     */
    public static final class FireFishSchoolData extends SchoolSpawnGroupData {
        private final Salmon.Variant variant;

        public FireFishSchoolData(FireFishEntity leader, Salmon.Variant variant) {
            super(leader);
            this.variant = variant;
        }
    }
}
