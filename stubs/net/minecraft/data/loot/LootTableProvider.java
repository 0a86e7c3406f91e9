// Stand-in for Minecraft's LootTableProvider: once the lookup is ready, runs each sub-provider and writes
// data/<ns>/loot_table/<path>.json with the table type and random sequence; a table made twice or a
// required table not made fails the run. Tables are not validated further.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
            CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.registries.thenCompose(provider -> {
            Map<ResourceKey<LootTable>, JsonObject> tables = new LinkedHashMap<>();
            for (SubProviderEntry entry : this.subProviders) {
                entry.provider().apply(provider).generate((key, builder) -> {
                    JsonObject json = builder.toJson();
                    json.addProperty("type", LootContextParamSets.REGISTRY.inverse().get(entry.paramSet()).toString());
                    json.addProperty("random_sequence", key.identifier().toString());
                    if (tables.put(key, json) != null) {
                        throw new IllegalStateException("Duplicate loot table " + key.identifier());
                    }
                });
            }
            for (ResourceKey<LootTable> required : this.requiredTables) {
                if (!tables.containsKey(required)) {
                    throw new IllegalStateException("Missing built-in table: " + required.identifier());
                }
            }
            List<CompletableFuture<?>> writes = new ArrayList<>();
            tables.forEach((key, json) -> writes.add(DataProvider.saveStable(cache, json, this.pathProvider.json(key.identifier()))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, ContextKeySet paramSet) {
    }
}
