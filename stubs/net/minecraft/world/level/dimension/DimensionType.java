// Stand-in for Minecraft's DimensionType: a dimension type as a datapack registry entry; its settings are not modelled.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
