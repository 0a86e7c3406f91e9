// Stand-in for Minecraft's StructureTemplatePool: weighted pool elements with a fallback pool.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private final Holder<StructureTemplatePool> fallback;
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates = new ArrayList<>();

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback,
            List<Pair<Function<Projection, ? extends StructurePoolElement>, Integer>> rawTemplates, Projection projection) {
        this.fallback = fallback;
        for (Pair<Function<Projection, ? extends StructurePoolElement>, Integer> entry : rawTemplates) {
            // Each weight is kept as given. Minecraft also adds each element to its pool that many
            // times, so random picks follow the weights.
            this.rawTemplates.add(Pair.of(entry.getFirst().apply(projection), entry.getSecond()));
        }
    }

    public Holder<StructureTemplatePool> getFallback() {
        return this.fallback;
    }

    public List<Pair<StructurePoolElement, Integer>> getTemplates() {
        return this.rawTemplates;
    }

    public enum Projection {
        RIGID
    }
}
