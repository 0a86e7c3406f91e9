// Stand-in for Minecraft's TreeFeature: places a tree plainly from its TreeConfiguration: the trunk straight up
// (when those cells are free), the foliage from its placer above the trunk, then its decorators. No size
// checks, roots, vines or leaf distances.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(TreeConfiguration config, LevelAccessor level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        int height = config.trunkPlacer.getTreeHeight(random);
        // One blocked trunk cell fails the whole tree, and minimumSize is never read, unlike
        // Minecraft, which checks clearance with it.
        for (int y = 0; y < height; y++) {
            BlockState state = level.getBlockState(origin.above(y));
            if (!state.isAir() && !state.canBeReplaced()) {
                return false;
            }
        }
        Set<BlockPos> logs = new HashSet<>();
        for (int y = 0; y < height; y++) {
            BlockPos pos = origin.above(y);
            level.setBlock(pos, config.trunkProvider.getState(random, pos), 19);
            logs.add(pos);
        }
        config.foliagePlacer.createFoliage(level, random, config, origin.above(height), height);
        TreeDecorator.Context context = new TreeDecorator.Context(level, (pos, state) -> level.setBlock(pos, state, 19), random, logs);
        config.decorators.forEach(decorator -> decorator.place(context));
        return true;
    }
}
