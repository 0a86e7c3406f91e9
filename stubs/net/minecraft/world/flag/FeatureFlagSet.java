// Stand-in for Minecraft's FeatureFlagSet: a set of feature flags; no flags are modelled.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
