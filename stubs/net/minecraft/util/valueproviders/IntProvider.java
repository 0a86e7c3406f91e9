// Stand-in for Minecraft's IntProvider: draws an integer from a random source.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
