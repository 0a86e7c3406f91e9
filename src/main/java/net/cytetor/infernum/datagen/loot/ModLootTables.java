/*
 * Holds resource keys for two chest loot tables, both under chests/ in the infernum namespace.
 * create pairs each path with the loot table registry, so each key names a loot table rather than
 * an entry of another registry.
 */
package net.cytetor.infernum.datagen.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ModLootTables {
    public static final ResourceKey<LootTable> INFERNAL_TEMPLE =
            create("chests/infernal_temple");

    public static final ResourceKey<LootTable> INFERNAL_HOARDE =
            create("chests/infernal_hoarde");

    private ModLootTables() {
    }

    private static ResourceKey<LootTable> create(String path) {
        return ResourceKey.create(
                Registries.LOOT_TABLE,
                Identifier.fromNamespaceAndPath("infernum", path)
        );
    }
}
