// Stand-in for Minecraft's StructurePoolElement: a template piece of a jigsaw pool, by template id.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

public class StructurePoolElement {
    private final String location;
    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(String location, StructureTemplatePool.Projection projection) {
        this.location = location;
        this.projection = projection;
    }

    /**
     * Builds a plain element with no processor list, where Minecraft makes a single-template
     * element with an empty processor list.
     */
    public static Function<StructureTemplatePool.Projection, StructurePoolElement> single(String location) {
        return projection -> new StructurePoolElement(location, projection);
    }

    public String location() {
        return this.location;
    }

    public StructureTemplatePool.Projection getProjection() {
        return this.projection;
    }
}
