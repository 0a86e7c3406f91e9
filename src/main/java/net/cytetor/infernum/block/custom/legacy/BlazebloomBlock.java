package net.cytetor.infernum.block.custom.legacy;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Legacy blazebloom: a small glowing plant with no collision that breaks in one hit, like the
 * nether sprouts its registration copies.
 */
public final class BlazebloomBlock extends VegetationBlock {
    public static final MapCodec<BlazebloomBlock> CODEC = simpleCodec(BlazebloomBlock::new);

    public BlazebloomBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BlazebloomBlock> codec() {
        return CODEC;
    }
}
