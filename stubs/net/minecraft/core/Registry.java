// Stand-in for Minecraft's Registry: the values of one kind by id.
package net.minecraft.core;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    Identifier getKey(T value);

    T getValue(Identifier id);

    boolean containsKey(Identifier id);

    // Replaces every tag of this registry with the given elements, as loading data packs' tags does.
    void bindTags(Map<TagKey<T>, List<Holder<T>>> tags);

    /**
     * Only a MappedRegistry can take registrations here; any other Registry fails the cast.
     */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }

    default Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(this.getValue(id));
    }

    // Whether the value is among the tag's elements, as bound.
    default boolean isInTag(T value, TagKey<T> tag) {
        return this.get(tag).map(set -> set.stream().anyMatch(holder -> holder.value() == value)).orElse(false);
    }

    default Stream<T> stream() {
        return this.listElements().map(Holder::value);
    }

    default Optional<ResourceKey<T>> getResourceKey(T value) {
        Identifier id = this.getKey(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.create(this.key(), id));
    }
}
