/*
 * Shared food stats for three fish. Nutrition and saturation modifier both step up from lava (5,
 * 0.6) to magma (6, 0.7) to fire (7, 0.8).
 */
package net.cytetor.infernum.item;

import net.minecraft.world.food.FoodProperties;

public final class LegacyFoodProperties {
	public static final FoodProperties LAVA_FISH = new FoodProperties.Builder()
			.nutrition(5)
			.saturationModifier(0.6F)
			.build();

	public static final FoodProperties MAGMA_FISH = new FoodProperties.Builder()
			.nutrition(6)
			.saturationModifier(0.7F)
			.build();

	public static final FoodProperties FIRE_FISH = new FoodProperties.Builder()
			.nutrition(7)
			.saturationModifier(0.8F)
			.build();

	private LegacyFoodProperties() {
	}
}
