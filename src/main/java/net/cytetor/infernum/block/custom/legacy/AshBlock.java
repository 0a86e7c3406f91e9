package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Legacy ash block. Its registration copies gravel and turns on random ticks, but it has no random
 * tick behaviour, so it behaves as a plain block.
 */
public final class AshBlock extends Block {
    /**
     * Gravel's settings come from the registration. As a plain Block it does not fall.
     */
    public AshBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
