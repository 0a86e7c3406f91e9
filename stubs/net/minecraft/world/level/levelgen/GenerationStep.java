// Stand-in for Minecraft's GenerationStep: the world-generation decoration steps.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {
    }

    /**
     * The order differs from Minecraft, which puts SURFACE_STRUCTURES before UNDERGROUND_ORES, so
     * ordinals do not match.
     */
    public enum Decoration {
        LOCAL_MODIFICATIONS,
        UNDERGROUND_ORES,
        SURFACE_STRUCTURES,
        VEGETAL_DECORATION
    }
}
