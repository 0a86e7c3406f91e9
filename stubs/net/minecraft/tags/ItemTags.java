// Stand-in for Minecraft's ItemTags: item tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> ARROWS = create(Identifier.withDefaultNamespace("arrows"));
    public static final TagKey<Item> AXES = create(Identifier.withDefaultNamespace("axes"));
    public static final TagKey<Item> BOATS = create(Identifier.withDefaultNamespace("boats"));
    public static final TagKey<Item> CREEPER_DROP_MUSIC_DISCS = create(Identifier.withDefaultNamespace("creeper_drop_music_discs"));
    public static final TagKey<Item> EGGS = create(Identifier.withDefaultNamespace("eggs"));
    public static final TagKey<Item> FISHES = create(Identifier.withDefaultNamespace("fishes"));
    public static final TagKey<Item> HOES = create(Identifier.withDefaultNamespace("hoes"));
    public static final TagKey<Item> PICKAXES = create(Identifier.withDefaultNamespace("pickaxes"));
    public static final TagKey<Item> RABBIT_FOOD = create(Identifier.withDefaultNamespace("rabbit_food"));
    public static final TagKey<Item> SHOVELS = create(Identifier.withDefaultNamespace("shovels"));
    public static final TagKey<Item> SPEARS = create(Identifier.withDefaultNamespace("spears"));
    public static final TagKey<Item> SWORDS = create(Identifier.withDefaultNamespace("swords"));

    private ItemTags() {
    }

    public static TagKey<Item> create(Identifier id) {
        return TagKey.create(Registries.ITEM, id);
    }
}
