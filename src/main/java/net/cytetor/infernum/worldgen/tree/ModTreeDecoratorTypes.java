/*
 * Creates the tree decorator type registry for the infernum namespace and adds the fire bee nest
 * type, which is tied to its decorator's codec. register must be given the mod event bus, or the
 * FIRE_BEE_NEST supplier never gets a value to return.
 */
package net.cytetor.infernum.worldgen.tree;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModTreeDecoratorTypes {
    public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATOR_TYPES =
            DeferredRegister.create(BuiltInRegistries.TREE_DECORATOR_TYPE, "infernum");

    public static final Supplier<TreeDecoratorType<FireBeeNestDecorator>> FIRE_BEE_NEST =
            TREE_DECORATOR_TYPES.register("fire_bee_nest",
                    () -> new TreeDecoratorType<>(FireBeeNestDecorator.CODEC));

    private ModTreeDecoratorTypes() {
    }

    public static void register(IEventBus eventBus) {
        TREE_DECORATOR_TYPES.register(eventBus);
    }
}
