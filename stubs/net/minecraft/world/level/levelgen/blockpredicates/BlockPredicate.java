// Stand-in for Minecraft's BlockPredicate: a world-generation test on the block at a position.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockPredicate extends BiPredicate<BlockGetter, BlockPos> {
    static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
        return (level, pos) -> blocks.contains(level.getBlockState(pos.offset(offset.getX(), offset.getY(), offset.getZ())).getBlock());
    }

    static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
        return new WouldSurvive(state, offset);
    }

    record WouldSurvive(BlockState state, Vec3i offset) implements BlockPredicate {
        @Override
        public boolean test(BlockGetter level, BlockPos pos) {
            // Gives false for a getter that is not a LevelReader; Minecraft's predicate takes a
            // WorldGenLevel, which always is one.
            return level instanceof LevelReader reader
                    && this.state.canSurvive(reader, pos.offset(this.offset.getX(), this.offset.getY(), this.offset.getZ()));
        }
    }
}
