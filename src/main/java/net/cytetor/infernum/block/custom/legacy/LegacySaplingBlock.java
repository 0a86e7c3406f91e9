package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Vanilla sapling subclass that passes the tree grower and properties unchanged to SaplingBlock
 * and adds no behavior of its own.
 */
public final class LegacySaplingBlock extends SaplingBlock {
    public LegacySaplingBlock(TreeGrower grower, BlockBehaviour.Properties properties) {
        super(grower, properties);
    }
}
