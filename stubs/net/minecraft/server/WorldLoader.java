// Stand-in for the data-pack load of Minecraft's WorldLoader (with the mod's own data pack, as NeoForge adds it): once
// per process, before a server's first tick, it registers the mod's entries into the data-pack registries and binds
// every registry's tags: vanilla's own entries of the vanilla tags the mod reads (those the stand-in holds), then the
// mod's tag files. The mod's data pack is what its data run makes, taken in process from its providers: the
// data-pack entries straight from the registry set they build, the tag files written into memory and read back. An
// entry a tag names that the stand-in doesn't hold is left out. Nothing else (loot tables, recipes) is loaded.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.DataRun;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public final class WorldLoader {
    private static final Map<TagKey<?>, List<?>> VANILLA_TAGS = Map.of(
            ItemTags.FISHES, List.of(Items.COD, Items.COOKED_COD, Items.SALMON, Items.COOKED_SALMON),
            ItemTags.RABBIT_FOOD, List.of(Items.CARROT, Items.GOLDEN_CARROT, Items.DANDELION));
    private static final Path PACK = Path.of("pack");
    private static boolean loaded;

    private WorldLoader() {
    }

    /** Loads the loaded mod's data pack into the registries, the first time it is called after the mod is loaded. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void load() {
        IEventBus modBus = Launcher.modBus();
        if (loaded || modBus == null) {
            return;
        }
        loaded = true;
        // The mod's data pack is the one its data run writes, a client run (see Launcher.main).
        DataGenerator generator = DataRun.gather(modBus, PACK, Dist.CLIENT);
        Map<Path, byte[]> files = new HashMap<>();
        for (DataProvider provider : generator.getProviders()) {
            if (provider instanceof DatapackBuiltinEntriesProvider entries) {
                entries.entries(entries.getRegistryProvider().join()).forEach((key, holders) -> holders.forEach(holder ->
                        ((MappedRegistry) BuiltInRegistries.REGISTRY.getValue(key.identifier())).register(holder.key(), holder.value())));
            } else if (provider instanceof TagsProvider<?>) {
                provider.run((path, data, hashCode) -> files.put(path, data)).join();
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            bindTags(registry, files);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void bindTags(Registry<T> registry, Map<Path, byte[]> files) {
        Identifier id = registry.key().identifier();
        String folder = "tags/" + (id.getNamespace().equals("minecraft") ? "" : id.getNamespace() + "/") + id.getPath() + "/";
        Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        VANILLA_TAGS.forEach((tag, values) -> {
            if (tag.registry().equals(registry.key())) {
                values.forEach(value -> add(registry, tags, (TagKey<T>) tag, registry.getKey((T) value)));
            }
        });
        Path data = PACK.resolve("data");
        files.forEach((path, bytes) -> {
            Path file = data.relativize(path);
            String name = file.subpath(1, file.getNameCount()).toString().replace('\\', '/');
            if (name.startsWith(folder) && name.endsWith(".json")) {
                TagKey<T> tag = TagKey.create(registry.key(), Identifier.fromNamespaceAndPath(file.getName(0).toString(),
                        name.substring(folder.length(), name.length() - ".json".length())));
                JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")
                        .forEach(value -> add(registry, tags, tag, Identifier.parse(value.getAsString())));
            }
        });
        registry.bindTags(tags);
    }

    private static <T> void add(Registry<T> registry, Map<TagKey<T>, List<Holder<T>>> tags, TagKey<T> tag, Identifier element) {
        registry.get(ResourceKey.create(registry.key(), element))
                .ifPresent(holder -> tags.computeIfAbsent(tag, key -> new ArrayList<>()).add(holder));
    }
}
