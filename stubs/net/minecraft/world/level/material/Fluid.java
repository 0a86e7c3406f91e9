// Stand-in for Minecraft's Fluid: a fluid kind with the fluid tags it belongs to (vanilla data, built in).
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.TagKey;

public class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private final FluidState defaultFluidState;

    @SafeVarargs
    public Fluid(TagKey<Fluid>... tags) {
        this.tags = Set.of(tags);
        this.defaultFluidState = new FluidState(this);
    }

    public FluidState defaultFluidState() {
        return this.defaultFluidState;
    }

    public boolean is(TagKey<Fluid> tag) {
        return this.tags.contains(tag);
    }
}
