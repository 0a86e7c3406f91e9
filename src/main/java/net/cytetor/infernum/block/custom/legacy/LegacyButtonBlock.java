/*
 * Vanilla button subclass that passes the block set type, pressed duration in ticks and properties
 * unchanged to ButtonBlock, adding no behavior.
 */
package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public final class LegacyButtonBlock extends ButtonBlock {
    public LegacyButtonBlock(BlockSetType type, int ticksToStayPressed, BlockBehaviour.Properties properties) {
        super(type, ticksToStayPressed, properties);
    }
}
