// Stand-in for Minecraft's StructureSpawnOverride: mob spawns that replace the biome's inside a structure (contents not modelled).
package net.minecraft.world.level.levelgen.structure;

public record StructureSpawnOverride() {
}
