// Stand-in for NeoForge's RegisterEvent: fired on the mod bus once per registry, so that each
// DeferredRegister of that registry puts its entries in.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Has none of NeoForge's register methods.
 */
public class RegisterEvent extends Event implements IModBusEvent {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return this.registry.key();
    }

    public Registry<?> getRegistry() {
        return this.registry;
    }
}
