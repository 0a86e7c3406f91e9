// Stand-in for Minecraft's Bucketable: a mob that can be caught in a bucket. The default bucket data keeps the mob's
// name and health in the stack's bucket entity data (no flags).
package net.minecraft.world.entity.animal;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public interface Bucketable {
    boolean fromBucket();

    void setFromBucket(boolean fromBucket);

    void saveToBucketTag(ItemStack stack);

    void loadFromBucketTag(CompoundTag tag);

    ItemStack getBucketItemStack();

    SoundEvent getPickupSound();

    static <T extends Mob & Bucketable> void saveDefaultDataToBucketTag(T mob, ItemStack stack) {
        CompoundTag tag = new CompoundTag();
        if (mob.hasCustomName()) {
            tag.putString("CustomName", mob.getCustomName().getString());
        }
        tag.putFloat("Health", mob.getHealth());
        // This overwrites any existing bucket data, which Minecraft merges into instead.
        stack.set(DataComponents.BUCKET_ENTITY_DATA, CustomData.of(tag));
    }

    static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
        String name = tag.getStringOr("CustomName", "");
        if (!name.isEmpty()) {
            mob.setCustomName(Component.literal(name));
        }
        mob.setHealth(tag.getFloatOr("Health", mob.getHealth()));
    }
}
