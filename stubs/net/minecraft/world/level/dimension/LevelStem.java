// Stand-in for Minecraft's LevelStem: a dimension type plus its chunk generator, as a datapack registry entry.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
}
