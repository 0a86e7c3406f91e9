// Stand-in for Minecraft's RegistrySetBuilder: datapack registries and their bootstraps, in order. build()
// runs the bootstraps over a base lookup; a key looked up before it is registered gets an unbound holder
// that its registration binds, and a tag the base registry's own set. Keys outside "minecraft" left unbound
// fail the build (the stand-in holds no vanilla data-driven entries, so references to those stay unbound).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * All bootstraps share one Lookup per registry key through the lookups map, so a holder that one
 * bootstrap gets from lookup() is the same object that the owning bootstrap's register binds. The
 * returned provider answers the added keys from these Lookups and any other key from base.
 */
public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        this.entries.put(key, bootstrap);
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return List.copyOf(this.entries.keySet());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Lookup<?>> lookups = new HashMap<>();
        for (Map.Entry<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entry : this.entries.entrySet()) {
            Lookup lookup = lookups.computeIfAbsent(entry.getKey(), key -> new Lookup<>((ResourceKey) key, base));
            ((RegistryBootstrap) entry.getValue()).run(new BootstrapContext<Object>() {
                @Override
                public Holder.Reference<Object> register(ResourceKey<Object> key, Object value) {
                    return lookup.register(key, value);
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registry) {
                    // A registry that is looked up but never added still gets a Lookup here, and
                    // is checked for unbound holders, yet the returned provider answers that key
                    // from base.
                    return ((Lookup<S>) lookups.computeIfAbsent(registry, key -> new Lookup<>((ResourceKey) key, base))).lazy;
                }
            });
        }
        for (Lookup<?> lookup : lookups.values()) {
            List<Object> unbound = lookup.holders.keySet().stream().filter(key -> !lookup.bound.contains(lookup.holders.get(key))
                    && !key.identifier().getNamespace().equals("minecraft")).map(key -> (Object) key.identifier()).toList();
            if (!unbound.isEmpty()) {
                throw new IllegalStateException("Unbound values in registry " + lookup.key + ": " + unbound);
            }
        }
        return new HolderLookup.Provider() {
            @Override
            public <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                return RegistrySetBuilder.this.entries.containsKey(key) ? Optional.of((Lookup<T>) lookups.get(key)) : base.lookup(key);
            }
        };
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private static final class Lookup<T> implements HolderLookup.RegistryLookup<T> {
        private final ResourceKey<? extends Registry<? extends T>> key;
        private final Optional<? extends HolderLookup.RegistryLookup<T>> base;
        private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
        private final List<Holder.Reference<T>> bound = new ArrayList<>();
        private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();
        private final HolderGetter<T> lazy = new HolderGetter<>() {
            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                return Lookup.this.get(key).or(() -> Optional.of(Lookup.this.holders.computeIfAbsent(key, k -> new Holder.Reference<>(k, null))));
            }

            @Override
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                return Optional.of(Lookup.this.tags.computeIfAbsent(tag, key -> Lookup.this.base.orElse(null) instanceof MappedRegistry<T> registry
                        ? registry.getOrCreateTag(key) : new HolderSet.Named<>(key)));
            }
        };

        private Lookup(ResourceKey<? extends Registry<? extends T>> key, HolderLookup.Provider base) {
            this.key = key;
            this.base = base.lookup(key);
        }

        private Holder.Reference<T> register(ResourceKey<T> key, T value) {
            Holder.Reference<T> holder = this.holders.computeIfAbsent(key, k -> new Holder.Reference<>(k, null));
            if (this.bound.contains(holder)) {
                throw new IllegalStateException("Duplicate registration " + key);
            }
            holder.bindValue(value);
            this.bound.add(holder);
            return holder;
        }

        @Override
        public ResourceKey<? extends Registry<? extends T>> key() {
            return this.key;
        }

        @Override
        public Stream<Holder.Reference<T>> listElements() {
            return this.bound.stream();
        }

        @Override
        public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
            Holder.Reference<T> holder = this.holders.get(key);
            if (holder != null && this.bound.contains(holder)) {
                return Optional.of(holder);
            }
            // A holder that this builder has bound shadows any base entry with the same key; base
            // is consulted only when the key is unbound here.
            return this.base.flatMap(lookup -> lookup.get(key));
        }

        @Override
        public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
            return Optional.ofNullable(this.tags.get(tag));
        }
    }
}
