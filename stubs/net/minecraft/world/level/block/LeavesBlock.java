// Stand-in for Minecraft's LeavesBlock: plain leaves; no decay or distance states.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class LeavesBlock extends Block {
    protected LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
