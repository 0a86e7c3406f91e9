package net.cytetor.infernum.item.custom;

import net.cytetor.infernum.entity.ModEntities;

/**
 * Releases a magma fish into lava or water.
 */
public final class MagmaFishBucketItem extends AbstractFishBucketItem {
    public MagmaFishBucketItem(Properties properties) {
        // The fish type is fetched only when a bucket is emptied, not here.
        super(properties, ModEntities.MAGMA_FISH);
    }
}
