// Stand-in for Minecraft's FeatureFlagRegistry: the known feature flags (none are modelled).
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags = new FeatureFlagSet();

    FeatureFlagRegistry() {
    }

    public FeatureFlagSet allFlags() {
        return this.allFlags;
    }
}
