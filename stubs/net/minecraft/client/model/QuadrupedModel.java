// Stand-in for Minecraft's QuadrupedModel: base of four-legged models; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class QuadrupedModel<T extends LivingEntityRenderState> extends EntityModel<T> {
    /**
     * Minecraft's turns the head and swings the legs.
     */
    protected QuadrupedModel(ModelPart root) {
        super(root);
    }
}
