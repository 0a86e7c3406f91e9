// Stand-in for Minecraft's LevelHeightAccessor: the lowest block height of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinY();
}
