// Stand-in for Minecraft's FeatureFlags: the flag registry and the vanilla set.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();

    private FeatureFlags() {
    }
}
