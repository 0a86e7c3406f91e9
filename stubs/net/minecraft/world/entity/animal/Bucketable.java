// Stand-in for Minecraft's Bucketable: a mob that can be caught in a bucket. The default bucket data
// (name, health, flags) is not modelled, so the two static helpers keep nothing.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    boolean fromBucket();

    void setFromBucket(boolean fromBucket);

    void saveToBucketTag(ItemStack stack);

    void loadFromBucketTag(CompoundTag tag);

    ItemStack getBucketItemStack();

    SoundEvent getPickupSound();

    static <T extends Mob & Bucketable> void saveDefaultDataToBucketTag(T mob, ItemStack stack) {
    }

    static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
    }
}
