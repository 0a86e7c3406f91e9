// Stand-in for Minecraft's StairBlock: plain stairs that keep the state they copy; no shape or connection states.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    protected final BlockState baseState;

    public StairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        super(properties);
        this.baseState = baseState;
    }
}
