/*
 * Defines an always-edible food item that restores 6 nutrition with a 1.2 saturation modifier, by
 * adding these food properties to the item properties it is given.
 */
package net.cytetor.infernum.item.custom;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public final class InfernalAppleItem extends Item {
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .nutrition(6)
            .saturationModifier(1.2F)
            .alwaysEdible()
            .build();

    public InfernalAppleItem(Properties properties) {
        super(properties.food(FOOD));
    }
}
