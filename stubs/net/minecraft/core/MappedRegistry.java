// Stand-in for Minecraft's MappedRegistry: values by id in registration order, with an optional
// default id answered for unknown values and ids (like vanilla's defaulted registries), and the tags bound to it.
// No freezing.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Keeps each holder under two maps, by id in insertion order and by value identity, plus tag sets
 * that bindTags empties and then refills in place.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Identifier defaultId;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
    }

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Identifier defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * Only a repeated id throws here; the same value under a second id replaces its byValue entry,
     * so getKey then answers the later id, whereas vanilla's register also throws on a duplicate
     * value.
     */
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (this.byId.containsKey(key.identifier())) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        this.byId.put(key.identifier(), holder);
        this.byValue.put(value, holder);
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    @Override
    public Identifier getKey(T value) {
        Holder.Reference<T> holder = this.byValue.get(value);
        return holder != null ? holder.key().identifier() : this.defaultId;
    }

    @Override
    public T getValue(Identifier id) {
        Holder.Reference<T> holder = this.byId.get(id);
        if (holder == null && this.defaultId != null) {
            holder = this.byId.get(this.defaultId);
        }
        return holder == null ? null : holder.value();
    }

    @Override
    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(this.byId.get(id)).map(Holder::value);
    }

    @Override
    public boolean containsKey(Identifier id) {
        return this.byId.containsKey(id);
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(this.byId.get(key.identifier()));
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(this.tags.get(tag));
    }

    // A tag's set, the same one before and after binding, so that data-pack entries built against this registry keep it.
    public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
        return this.tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    @Override
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) {
        this.tags.values().forEach(set -> set.bind(List.of()));
        tags.forEach((tag, elements) -> this.getOrCreateTag(tag).bind(elements));
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return this.byId.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return this.stream().iterator();
    }
}
