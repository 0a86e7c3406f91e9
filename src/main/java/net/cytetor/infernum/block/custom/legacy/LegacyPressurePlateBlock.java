/*
 * Vanilla pressure plate subclass that passes the block set type and properties unchanged to
 * PressurePlateBlock, adding no behavior of its own.
 */
package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public final class LegacyPressurePlateBlock extends PressurePlateBlock {
    public LegacyPressurePlateBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
