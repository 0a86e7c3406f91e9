// Stand-in for Minecraft's TallGrassBlock: a short grass plant; no bonemeal growth.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TallGrassBlock extends VegetationBlock {
    public TallGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected MapCodec<TallGrassBlock> codec() {
        return simpleCodec(TallGrassBlock::new);
    }
}
