// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: builds the registry set over the lookup and
// writes each entry of the given namespaces to data/<ns>/<registry dir>/<path>.json. No registry codecs:
// an entry is written plainly from its fields (records by component), a registered value or a holder
// with a key by its id, a tag by "#id", a public constant by its field name, a block state as Name and
// Properties; an object of a subtype gets its class name as "type".
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * run waits for the built registry set and indexes each built-in registry value by identity under
 * its first id. It then saves one stable JSON per entry of the builder's registries whose
 * namespace is in modIds.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registryProvider;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;
    private final Map<Object, String> registered = new IdentityHashMap<>();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registryProvider = registries.thenApply(builder::build);
        this.builder = builder;
        this.modIds = modIds;
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return this.registryProvider;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return this.registryProvider.thenCompose(provider -> {
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
                registry.listElements().forEach(holder -> this.registered.putIfAbsent(holder.value(), holder.key().identifier().toString()));
            }
            List<CompletableFuture<?>> writes = new ArrayList<>();
            this.entries(provider).forEach((key, holders) -> {
                Identifier registry = key.identifier();
                PackOutput.PathProvider paths = this.output.createPathProvider(PackOutput.Target.DATA_PACK,
                        registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath());
                holders.forEach(holder -> writes.add(DataProvider.saveStable(cache,
                        this.encode(holder.value(), Collections.newSetFromMap(new IdentityHashMap<>())),
                        paths.json(holder.key().identifier()))));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    /** The built entries of the given namespaces by registry, in the builder's order: what a server loading them registers. */
    public Map<ResourceKey<? extends Registry<?>>, List<Holder.Reference<?>>> entries(HolderLookup.Provider provider) {
        Map<ResourceKey<? extends Registry<?>>, List<Holder.Reference<?>>> entries = new LinkedHashMap<>();
        for (ResourceKey<? extends Registry<?>> key : this.builder.getEntryKeys()) {
            entries.put(key, provider.lookupOrThrow(key).listElements()
                    .filter(holder -> this.modIds.contains(holder.key().identifier().getNamespace())).collect(Collectors.toList()));
        }
        return entries;
    }

    private JsonElement encode(Object value, Set<Object> path) {
        // Lambda classes are synthetic and have no fields worth writing, so they become null.
        if (value == null || value.getClass().isSynthetic()) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean bool) {
            return new JsonPrimitive(bool);
        }
        if (value instanceof Number number) {
            return new JsonPrimitive(number);
        }
        if (value instanceof StringRepresentable named) {
            return new JsonPrimitive(named.getSerializedName());
        }
        if (value instanceof Enum<?> constant) {
            return new JsonPrimitive(constant.name().toLowerCase(Locale.ROOT));
        }
        if (value instanceof ResourceKey<?> key) {
            return new JsonPrimitive(key.identifier().toString());
        }
        if (value instanceof TagKey<?> tag) {
            return new JsonPrimitive("#" + tag.location());
        }
        if (value instanceof HolderSet.Named<?> named) {
            return new JsonPrimitive("#" + named.key().location());
        }
        if (value instanceof Holder<?> holder && holder.unwrapKey().isPresent()) {
            return new JsonPrimitive(holder.unwrapKey().get().identifier().toString());
        }
        if (value instanceof Holder<?> holder) {
            return this.encode(holder.value(), path);
        }
        if (value instanceof Optional<?> optional) {
            return this.encode(optional.orElse(null), path);
        }
        if (value instanceof Item item) {
            return new JsonPrimitive(item.getId().identifier().toString());
        }
        if (value instanceof Property<?> property) {
            return new JsonPrimitive(property.getName());
        }
        if (this.registered.containsKey(value)) {
            return new JsonPrimitive(this.registered.get(value));
        }
        if (value instanceof CharSequence || value instanceof Identifier || value.getClass().getName().startsWith("java.lang.")) {
            return new JsonPrimitive(value.toString());
        }
        // A value already on the current encoding chain is written by toString to break cycles;
        // the finally below removes it, so a value shared elsewhere is still encoded in full.
        if (!path.add(value)) {
            return new JsonPrimitive(value.toString());
        }
        try {
            if (value instanceof BlockState state) {
                JsonObject json = new JsonObject();
                json.add("Name", this.encode(state.getBlock(), path));
                json.add("Properties", this.encode(state.getValues(), path));
                return json;
            }
            if (value instanceof Map<?, ?> map) {
                JsonObject json = new JsonObject();
                map.forEach((key, element) -> {
                    JsonElement name = this.encode(key, path);
                    // A key that encodes to a one-member object, such as a single-component
                    // record, is reduced to that member; any other non-primitive key falls back to
                    // String.valueOf.
                    if (name.isJsonObject() && name.getAsJsonObject().size() == 1) {
                        name = name.getAsJsonObject().entrySet().iterator().next().getValue();
                    }
                    json.add(name.isJsonPrimitive() ? name.getAsString() : String.valueOf(key), this.encode(element, path));
                });
                return json;
            }
            if (value instanceof Iterable<?> iterable) {
                JsonArray json = new JsonArray();
                iterable.forEach(element -> json.add(this.encode(element, path)));
                return json;
            }
            if (value.getClass().isArray()) {
                JsonArray json = new JsonArray();
                for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                    json.add(this.encode(java.lang.reflect.Array.get(value, i), path));
                }
                return json;
            }
            String constant = constantName(value);
            return constant != null ? new JsonPrimitive(constant) : this.fields(value, path);
        } finally {
            path.remove(value);
        }
    }

    private JsonElement fields(Object value, Set<Object> path) {
        JsonObject json = new JsonObject();
        Class<?> kind = value.getClass().isAnonymousClass() ? value.getClass().getSuperclass() : value.getClass();
        if (kind.getInterfaces().length > 0 || (kind.getSuperclass() != Object.class && kind.getSuperclass() != Record.class)) {
            // For example, OreConfiguration becomes type ore_configuration.
            json.addProperty("type", kind.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT));
        }
        try {
            if (value.getClass().isRecord()) {
                for (RecordComponent component : value.getClass().getRecordComponents()) {
                    component.getAccessor().setAccessible(true);
                    json.add(component.getName(), this.encode(component.getAccessor().invoke(value), path));
                }
                return json;
            }
            for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        json.add(field.getName(), this.encode(field.get(value), path));
                    }
                }
            }
            return json;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new JsonPrimitive(value.toString());
        }
    }

    private static String constantName(Object value) {
        for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                try {
                    // Only a public static field holding this very instance matches; an unreadable
                    // field stops the search with null.
                    if (Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers()) && field.get(null) == value) {
                        return field.getName().toLowerCase(Locale.ROOT);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
