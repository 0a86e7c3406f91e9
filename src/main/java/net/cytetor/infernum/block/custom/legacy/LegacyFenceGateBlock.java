/*
 * Vanilla fence gate subclass that passes the wood type and properties unchanged to FenceGateBlock
 * and adds no behavior of its own.
 */
package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class LegacyFenceGateBlock extends FenceGateBlock {
    public LegacyFenceGateBlock(WoodType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
