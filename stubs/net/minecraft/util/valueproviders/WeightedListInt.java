// Stand-in for Minecraft's WeightedListInt: an integer from one of several providers, picked by weight.
package net.minecraft.util.valueproviders;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weighted;

public class WeightedListInt extends IntProvider {
    public final List<Weighted<IntProvider>> distribution;

    public WeightedListInt(List<Weighted<IntProvider>> distribution) {
        this.distribution = distribution;
    }

    @Override
    public int sample(RandomSource random) {
        int roll = random.nextInt(this.distribution.stream().mapToInt(Weighted::weight).sum());
        for (Weighted<IntProvider> entry : this.distribution) {
            roll -= entry.weight();
            if (roll < 0) {
                return entry.value().sample(random);
            }
        }
        return 0;
    }
}
