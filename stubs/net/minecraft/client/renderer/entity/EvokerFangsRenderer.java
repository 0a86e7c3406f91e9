// Stand-in for Minecraft's EvokerFangsRenderer: fills the base render state of evoker fangs; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EvokerFangsRenderState;
import net.minecraft.world.entity.projectile.EvokerFangs;

public class EvokerFangsRenderer extends EntityRenderer<EvokerFangs, EvokerFangsRenderState> {
    public EvokerFangsRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public EvokerFangsRenderState createRenderState() {
        return new EvokerFangsRenderState();
    }
}
