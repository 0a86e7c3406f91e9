/*
 * Declares item tag keys in the infernum namespace for the food and taming items used by specific
 * mobs. Each key is created directly against the item registry key, and tag data decides which
 * items it contains.
 */
package net.cytetor.infernum.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {
    /**
     * TagKey.create with Registries.ITEM is called directly here instead of going through a helper
     * such as ItemTags.create.
     */
    public static final TagKey<Item> VOLCARNIS_FOOD =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("infernum", "volcarnis_food"));

    public static final TagKey<Item> SCORCHED_WOOLIE_FOOD =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("infernum", "scorched_woolie_food"));

    public static final TagKey<Item> MAGMA_BEAR_TAMING_ITEMS =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("infernum", "magma_bear_taming_items"));


    /**
     * The private constructor prevents instantiation, so the class is used only through its static
     * keys.
     */
    private ModItemTags() {
    }
}
