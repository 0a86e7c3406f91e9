package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Legacy infernal eye statue. Its registration turns on random ticks, but it has no random tick
 * behaviour, so it behaves as a plain block.
 */
public final class InfernalEyeStatueBlock extends Block {
    /**
     * Random ticks reach Block's empty randomTick, so turning them on changes nothing here.
     */
    public InfernalEyeStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
