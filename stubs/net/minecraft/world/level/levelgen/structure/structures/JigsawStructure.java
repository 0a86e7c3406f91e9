// Stand-in for Minecraft's JigsawStructure: a structure built from a start pool; the settings are kept,
// nothing is generated.
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class JigsawStructure extends Structure {
    private final Holder<StructureTemplatePool> startPool;
    private final int maxDepth;
    private final HeightProvider startHeight;
    private final boolean useExpansionHack;
    private final Heightmap.Types projectStartToHeightmap;

    /**
     * Only these settings are kept. Minecraft's structure also carries a start jigsaw name and a
     * maximum distance from the centre, which this constructor does not set.
     */
    public JigsawStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int maxDepth,
            HeightProvider startHeight, boolean useExpansionHack, Heightmap.Types projectStartToHeightmap) {
        super(settings);
        this.startPool = startPool;
        this.maxDepth = maxDepth;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = projectStartToHeightmap;
    }

    public Holder<StructureTemplatePool> startPool() {
        return this.startPool;
    }

    public int maxDepth() {
        return this.maxDepth;
    }

    public HeightProvider startHeight() {
        return this.startHeight;
    }

    public boolean useExpansionHack() {
        return this.useExpansionHack;
    }

    public Heightmap.Types projectStartToHeightmap() {
        return this.projectStartToHeightmap;
    }
}
