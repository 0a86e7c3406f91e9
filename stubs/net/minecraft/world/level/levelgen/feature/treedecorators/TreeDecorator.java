// Stand-in for Minecraft's TreeDecorator: decorates a generated tree through its Context (the trunk
// cells, a random source, air tests and block setting); the stand-in generates no trees itself.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    protected abstract TreeDecoratorType<?> type();

    public abstract void place(TreeDecorator.Context context);

    public static final class Context {
        private final BlockGetter level;
        private final BiConsumer<BlockPos, BlockState> decorationSetter;
        private final RandomSource random;
        private final List<BlockPos> logs;

        /**
         * Takes only the trunk cells, unlike Minecraft's Context, which also takes the leaf and
         * root cells and offers them through leaves() and roots().
         */
        public Context(BlockGetter level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random, Set<BlockPos> trunks) {
            this.level = level;
            this.decorationSetter = decorationSetter;
            this.random = random;
            this.logs = new ArrayList<>(trunks);
            this.logs.sort(Comparator.comparingInt(BlockPos::getY));
        }

        public boolean isAir(BlockPos pos) {
            return this.level.getBlockState(pos).isAir();
        }

        public void setBlock(BlockPos pos, BlockState state) {
            this.decorationSetter.accept(pos, state);
        }

        public RandomSource random() {
            return this.random;
        }

        public List<BlockPos> logs() {
            return this.logs;
        }
    }
}
