package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Legacy ash block. Its registration copies gravel and turns on random ticks; no random tick
 * behaviour has been remade yet, so it behaves as a plain block.
 */
public final class AshBlock extends Block {
    public AshBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
