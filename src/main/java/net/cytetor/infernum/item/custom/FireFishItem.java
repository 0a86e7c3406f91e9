package net.cytetor.infernum.item.custom;

import net.minecraft.world.item.Item;

/**
 * The fire fish as an item: eaten as food, with the food values set where ModItems registers it.
 */
public final class FireFishItem extends Item {
    public FireFishItem(Properties properties) {
        // No behaviour beyond Item; the food component set at registration makes it edible.
        super(properties);
    }
}
