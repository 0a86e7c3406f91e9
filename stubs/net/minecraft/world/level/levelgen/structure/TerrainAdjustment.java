// Stand-in for Minecraft's TerrainAdjustment: how a structure reshapes the ground around it.
package net.minecraft.world.level.levelgen.structure;

public enum TerrainAdjustment {
    NONE,
    BEARD_THIN
}
