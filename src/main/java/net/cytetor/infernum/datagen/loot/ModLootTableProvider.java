package net.cytetor.infernum.datagen.loot;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Writes the block and entity loot tables of InfernumBlockLootTableProvider and
 * InfernumEntityLootTableProvider; no table is required beyond those they make.
 */
public class ModLootTableProvider extends LootTableProvider {

    public ModLootTableProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Set.of() names no required tables. Each entry pairs a sub-provider with the parameter
        // set its tables are validated against: blocks with BLOCK, entities with ENTITY.
        super(output, Set.of(), List.of(
                new SubProviderEntry(InfernumBlockLootTableProvider::new, LootContextParamSets.BLOCK),
                new SubProviderEntry(InfernumEntityLootTableProvider::new, LootContextParamSets.ENTITY)
        ), registries);
    }
}
