// Stand-in for Minecraft's BlockEntity: extra data of a block at a position; a Level keeps the ones set into it
// and is their level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockPos worldPosition;
    private final BlockState blockState;
    protected Level level;

    protected BlockEntity(BlockPos pos, BlockState blockState) {
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public void setLevel(Level level) {
        this.level = level;
    }
}
