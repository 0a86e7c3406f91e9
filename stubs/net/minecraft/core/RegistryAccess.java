// Stand-in for Minecraft's RegistryAccess: the lookup provider over all registries.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
}
