package net.cytetor.infernum.item.custom;

import net.minecraft.world.item.Item;

/**
 * The lava fish as an item: eaten as food, with the food values set where ModItems registers it.
 */
public final class LavaFishItem extends Item {
    public LavaFishItem(Properties properties) {
        // Adds nothing to Item; the food component set at registration makes it edible.
        super(properties);
    }
}
