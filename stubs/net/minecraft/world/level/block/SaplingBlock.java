// Stand-in for Minecraft's SaplingBlock: grows its tree grower's tree when advanced (no growth stage, and nothing
// advances it by itself: the stand-in has no random ticks or bone meal).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SaplingBlock extends Block {
    protected final TreeGrower treeGrower;

    public SaplingBlock(TreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
    }

    public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // Passes a null generator; Minecraft passes the level's chunk generator.
        this.treeGrower.growTree(level, null, pos, state, random);
    }
}
