/*
 * Gives the schooling lava fish base a concrete type: it names the bucket that catches it and
 * reuses the cod's ambient, death, hurt and flop sounds. Swimming and bucket capture stay in the
 * base class.
 */
package net.cytetor.infernum.entity.custom.magma_fish;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.base.lava.AbstractSchoolingLavaFish;
import net.cytetor.infernum.item.ModItems;

/**
 * Magma fish: a plain schooling lava fish with the base's swimming and bucket handling.
 */
public final class MagmaFishEntity extends AbstractSchoolingLavaFish {
    public MagmaFishEntity(EntityType<? extends MagmaFishEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack getBucketItemStack() {
        // Builds a new stack on each call, so the caller can fill in the bucket data without
        // touching any shared stack.
        return new ItemStack(ModItems.MAGMA_FISH_BUCKET.get());
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.COD_AMBIENT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.COD_DEATH;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.COD_HURT;
    }

    /**
     * The flop sound is borrowed from the cod as well.
     */
    @Override
    protected SoundEvent getFlopSound() {
        return SoundEvents.COD_FLOP;
    }
}
