// Stand-in for Minecraft's DryVegetationBlock (the dead bush): a dry plant; no ambient sounds.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DryVegetationBlock extends VegetationBlock {
    public DryVegetationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected MapCodec<DryVegetationBlock> codec() {
        return simpleCodec(DryVegetationBlock::new);
    }
}
