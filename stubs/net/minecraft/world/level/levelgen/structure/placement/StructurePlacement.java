// Stand-in for Minecraft's StructurePlacement: where a structure set may start (not evaluated here).
package net.minecraft.world.level.levelgen.structure.placement;

public abstract class StructurePlacement {
}
