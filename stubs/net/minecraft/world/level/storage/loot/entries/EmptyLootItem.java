// Stand-in for Minecraft's EmptyLootItem: a pool entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

public final class EmptyLootItem {
    private EmptyLootItem() {
    }

    public static LootPoolEntryContainer.Builder<?> emptyItem() {
        return LootPoolEntryContainer.of("minecraft:empty");
    }
}
