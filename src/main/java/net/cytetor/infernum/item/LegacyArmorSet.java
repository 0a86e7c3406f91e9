/*
 * Immutable holder grouping four armor items: helmet, chestplate, leggings and boots.
 */
package net.cytetor.infernum.item;

import net.minecraft.world.item.Item;

public record LegacyArmorSet(
        Item helmet,
        Item chestplate,
        Item leggings,
        Item boots
) {
}
