// Stand-in for Minecraft's BlockGetter: reads block and fluid states by position (and, as a LevelHeightAccessor, the lowest height).
package net.minecraft.world.level;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) {
        return this.getBlockState(pos).getFluidState();
    }

    default Stream<BlockState> getBlockStates(AABB area) {
        return StreamSupport.stream(BlockPos.betweenClosed(BlockPos.containing(area.minX, area.minY, area.minZ),
                BlockPos.containing(area.maxX, area.maxY, area.maxZ)).spliterator(), false)
                .map(this::getBlockState);
    }
}
