// Stand-in for Minecraft's TradeCost: an item and count a villager trade asks for.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record TradeCost(Item item, int count) {
    public TradeCost(ItemLike item, int count) {
        this(item.asItem(), count);
    }
}
