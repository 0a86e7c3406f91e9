// Stand-in for Minecraft's FlowerBlock: a flower that keeps the suspicious stew effect it gives; no stew.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerBlock extends VegetationBlock {
    private final Holder<MobEffect> effect;
    private final float seconds;

    public FlowerBlock(Holder<MobEffect> effect, float seconds, BlockBehaviour.Properties properties) {
        super(properties);
        this.effect = effect;
        this.seconds = seconds;
    }

    protected MapCodec<FlowerBlock> codec() {
        return simpleCodec(properties -> new FlowerBlock(this.effect, this.seconds, properties));
    }
}
