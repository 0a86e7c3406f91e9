// Stand-in for Minecraft's BiomeSource: where a generator's biomes come from (not evaluated here).
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
