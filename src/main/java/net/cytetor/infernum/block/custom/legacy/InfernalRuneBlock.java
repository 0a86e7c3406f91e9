package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Legacy infernal rune block. It has no behaviour of its own and behaves as a plain block.
 */
public final class InfernalRuneBlock extends Block {
    /**
     * Only passes the properties on; nothing from Block is overridden.
     */
    public InfernalRuneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
