package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Legacy infernal forge, the Infernal Master's workstation: ModVillagers makes every state of this
 * block its point of interest. The block itself has no behaviour of its own.
 */
public final class InfernalForgeBlock extends Block {
    /**
     * With no added properties the block has a single state, and that one state is the point of
     * interest.
     */
    public InfernalForgeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
