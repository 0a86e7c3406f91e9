/*
 * Vanilla door subclass that passes the block set type and properties unchanged to DoorBlock and
 * adds no behavior of its own.
 */
package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public final class LegacyDoorBlock extends DoorBlock {
    public LegacyDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
