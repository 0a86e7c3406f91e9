// Stand-in for Minecraft's WitherSkullRenderer: fills the base render state of a wither skull; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.WitherSkullRenderState;
import net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull;

public class WitherSkullRenderer extends EntityRenderer<WitherSkull, WitherSkullRenderState> {
    public WitherSkullRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public WitherSkullRenderState createRenderState() {
        return new WitherSkullRenderState();
    }
}
