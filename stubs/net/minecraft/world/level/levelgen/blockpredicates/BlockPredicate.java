// Stand-in for Minecraft's BlockPredicate: a world-generation test on the block at a position.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

public interface BlockPredicate extends BiPredicate<BlockGetter, BlockPos> {
    static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
        return (level, pos) -> blocks.contains(level.getBlockState(pos.offset(offset.getX(), offset.getY(), offset.getZ())).getBlock());
    }
}
