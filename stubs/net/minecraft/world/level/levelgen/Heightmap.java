// Stand-in for Minecraft's Heightmap: only the kinds of height map; Level answers heights from its blocks.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        MOTION_BLOCKING_NO_LEAVES,
        OCEAN_FLOOR_WG
    }
}
