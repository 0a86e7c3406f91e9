/*
 * Declares a lava fish whose one piece of extra state is a synced large/small flag. The flag is
 * filled in one of three ways: rolled in createSchoolSpawnGroupData, copied from the school data
 * in applySchoolSpawnGroupData, or restored from the save. Clients read it through isLarge. It
 * uses tropical fish sounds and is bucketed into the mod's lava fish bucket item.
 */
package net.cytetor.infernum.entity.custom.lava_fish;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.cytetor.infernum.entity.base.lava.AbstractSchoolingLavaFish;
import net.cytetor.infernum.item.ModItems;

/**
 * Lava fish, drawn with the tropical fish models: small or large, as the leader of its school
 * rolled it. The size is kept through saves.
 */
public final class LavaFishEntity extends AbstractSchoolingLavaFish {
    /**
     * The same key is used to write and read the flag, so changing it here makes existing saves
     * load as small.
     */
    private static final String TAG_LARGE = "Large";
    /**
     * Synced so that a size set on the server reaches the clients that draw the fish.
     */
    private static final EntityDataAccessor<Boolean> DATA_LARGE =
            SynchedEntityData.defineId(LavaFishEntity.class, EntityDataSerializers.BOOLEAN);

    public LavaFishEntity(EntityType<? extends LavaFishEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // A fish that is neither rolled, copied nor loaded stays small.
        builder.define(DATA_LARGE, false);
    }

    /** Read by the renderer to choose the large or the small model and texture. */
    public boolean isLarge() {
        return this.entityData.get(DATA_LARGE);
    }

    public void setLarge(boolean large) {
        this.entityData.set(DATA_LARGE, large);
    }

    @Override
    protected SchoolSpawnGroupData createSchoolSpawnGroupData() {
        // The leader rolls the size and the whole school shares it.
        this.setLarge(this.random.nextBoolean());
        // The data is built after setLarge, so the value it carries matches the leader's own size.
        return new LavaFishSchoolData(this, this.isLarge());
    }

    @Override
    protected void applySchoolSpawnGroupData(SchoolSpawnGroupData schoolSpawnGroupData) {
        // School data of another type leaves the size untouched, so that fish keeps whatever it
        // already has, small by default.
        if (schoolSpawnGroupData instanceof LavaFishSchoolData lavaFishSchoolData) {
            this.setLarge(lavaFishSchoolData.large);
        }
    }

    @Override
    public ItemStack getBucketItemStack() {
        return new ItemStack(ModItems.LAVA_FISH_BUCKET.get());
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        // Written after the parent's data so the flag sits alongside the base fish fields.
        valueOutput.putBoolean(TAG_LARGE, this.isLarge());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        // A save without the key loads as small, false being the fallback.
        this.setLarge(valueInput.getBooleanOr(TAG_LARGE, false));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.TROPICAL_FISH_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.TROPICAL_FISH_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.TROPICAL_FISH_HURT;
    }

    @Override
    protected SoundEvent getFlopSound() {
        return SoundEvents.TROPICAL_FISH_FLOP;
    }

    /** Carries the leader's size to the other school members. */
    public static final class LavaFishSchoolData extends SchoolSpawnGroupData {
        /**
         * Final, so a school's shared size is fixed once the data is built.
         */
        private final boolean large;

        public LavaFishSchoolData(LavaFishEntity leader, boolean large) {
            // The leader goes to the base group data, which the base schooling class works with.
            super(leader);
            this.large = large;
        }
    }
}
