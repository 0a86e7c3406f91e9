// Stand-in for Minecraft's WorldBorder: a fixed square border centred on 0,0 (the vanilla maximum).
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private static final int MAX = 29999984;

    public boolean isWithinBounds(BlockPos pos) {
        return Math.abs(pos.getX()) < MAX && Math.abs(pos.getZ()) < MAX;
    }

    public BlockPos clampToBounds(BlockPos pos) {
        return new BlockPos(Math.max(-MAX, Math.min(MAX - 1, pos.getX())), pos.getY(), Math.max(-MAX, Math.min(MAX - 1, pos.getZ())));
    }
}
