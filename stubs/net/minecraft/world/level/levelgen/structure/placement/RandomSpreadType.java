// Stand-in for Minecraft's RandomSpreadType: how random spread offsets are drawn.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    LINEAR
}
