// Stand-in for Minecraft's LootItem: a pool entry that gives one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;

public final class LootItem {
    private LootItem() {
    }

    public static LootPoolEntryContainer.Builder<?> lootTableItem(ItemLike item) {
        LootPoolEntryContainer.Builder<?> builder = LootPoolEntryContainer.of("minecraft:item");
        builder.toJson().addProperty("name", item.asItem().getId().identifier().toString());
        return builder;
    }
}
