// Stand-in for NeoForge's DeferredHolder: a registry entry known by its key before it is registered;
// get() finds the value once the registry holds it.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike NeoForge, which binds the holder once and keeps it, every get, value and isBound call
 * here looks the key up again in the registry of registries.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    public Holder.Reference<R> getDelegate() {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(this.key.registry());
        return registry.get(this.key).orElseThrow(() -> new IllegalStateException("Unbound " + this.key));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) this.getDelegate().value();
    }

    @Override
    public R value() {
        return this.get();
    }

    public Identifier getId() {
        return this.key.identifier();
    }

    @Override
    public ResourceKey<R> getKey() {
        return this.key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(this.key);
    }

    public boolean isBound() {
        Registry<?> registry = BuiltInRegistries.REGISTRY.getValue(this.key.registry());
        return registry != null && registry.containsKey(this.key.identifier());
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + this.key + "}";
    }
}
