// Stand-in for Minecraft's FoodData: a player's food and saturation levels; eating adds to them. No exhaustion,
// starvation or regeneration.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void eat(FoodProperties food) {
        this.foodLevel = Math.max(0, Math.min(20, this.foodLevel + food.nutrition()));
        this.saturationLevel = Math.max(0.0F, Math.min(this.foodLevel, this.saturationLevel + food.saturation()));
    }

    public boolean needsFood() {
        return this.foodLevel < 20;
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return this.saturationLevel;
    }
}
