// Stand-in for Minecraft's TagsProvider: once the lookup is ready, collects the tags of one registry and
// writes data/<tag ns>/tags/<registry>/<path>.json. An element outside "minecraft" that the registry
// lookup doesn't hold fails the run (vanilla entries aren't all registered in the stand-in, so not checked).
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<Identifier, TagBuilder> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this(output, registryKey, lookupProvider, "vanilla");
    }

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        Identifier registry = registryKey.identifier();
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/"
                + (registry.getNamespace().equals("minecraft") ? "" : registry.getNamespace() + "/") + registry.getPath());
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) {
        return this.builders.computeIfAbsent(tag.location(), id -> new TagBuilder());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.lookupProvider.thenCompose(provider -> {
            this.addTags(provider);
            Optional<? extends HolderLookup.RegistryLookup<T>> lookup = provider.lookup(this.registryKey);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            this.builders.forEach((id, builder) -> {
                List<Identifier> missing = builder.build().stream().filter(element -> !element.getNamespace().equals("minecraft")
                        && lookup.flatMap(registry -> registry.get(ResourceKey.create(this.registryKey, element))).isEmpty()).toList();
                if (!missing.isEmpty()) {
                    throw new IllegalArgumentException("Couldn't define tag " + id + " as it is missing following references: " + missing);
                }
                JsonArray values = new JsonArray();
                builder.build().forEach(element -> values.add(element.toString()));
                JsonObject json = new JsonObject();
                json.add("values", values);
                writes.add(DataProvider.saveStable(cache, json, this.pathProvider.json(id)));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Tags for " + this.registryKey.identifier() + " mod id " + this.modId;
    }
}
