package net.cytetor.infernum.item.custom;

import net.cytetor.infernum.entity.ModEntities;

/**
 * Releases a lava fish into lava or water.
 */
public final class LavaFishBucketItem extends AbstractFishBucketItem {
    public LavaFishBucketItem(Properties properties) {
        // The supplier is read at each release, so the entity type needn't be registered yet.
        super(properties, ModEntities.LAVA_FISH);
    }
}
