// Stand-in for Minecraft's DataComponents: the component keys that item properties and stacks use.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    public static final DataComponentType<FoodProperties> FOOD = register("food");

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name) {
        return new DataComponentType<>() {
            @Override
            public String toString() {
                return "minecraft:" + name;
            }
        };
    }
}
