package net.cytetor.infernum.item.custom;

import net.minecraft.world.item.Item;

/**
 * The magma fish as an item: eaten as food, with the food values set where ModItems registers it.
 */
public final class MagmaFishItem extends Item {
    public MagmaFishItem(Properties properties) {
        // Adds nothing to Item; the food component set at registration makes it edible.
        super(properties);
    }
}
