package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Vanilla trapdoor subclass that passes the block set type and properties unchanged to
 * TrapDoorBlock and adds no behavior of its own.
 */
public final class LegacyTrapDoorBlock extends TrapDoorBlock {
    public LegacyTrapDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
