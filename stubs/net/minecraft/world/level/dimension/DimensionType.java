// Stand-in for Minecraft's DimensionType: a dimension type as a datapack registry entry, holding its sky,
// ceiling, coordinate scale and heights; the levels of the stand-in do not read it.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling, double coordinateScale, int minY, int height,
        int logicalHeight) {
}
