// Stand-in for Minecraft's Items: the vanilla items the mod uses, as plain Items with vanilla ids (not registered).
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item COAL = register("coal");

    private Items() {
    }

    private static Item register(String name) {
        return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name))));
    }
}
