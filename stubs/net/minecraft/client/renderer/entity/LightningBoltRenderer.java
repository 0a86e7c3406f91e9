// Stand-in for Minecraft's LightningBoltRenderer: copies the bolt's seed; submit draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LightningBoltRenderState;
import net.minecraft.world.entity.LightningBolt;

/**
 * Unlike Minecraft, no submit override here draws the bolt's shape from the seed.
 */
public class LightningBoltRenderer extends EntityRenderer<LightningBolt, LightningBoltRenderState> {
    public LightningBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public LightningBoltRenderState createRenderState() {
        return new LightningBoltRenderState();
    }

    @Override
    public void extractRenderState(LightningBolt entity, LightningBoltRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.seed = entity.seed;
    }
}
