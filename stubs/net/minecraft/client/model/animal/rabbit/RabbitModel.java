// Stand-in for Minecraft's RabbitModel: base of the rabbit models; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.rabbit;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.RabbitRenderState;

public class RabbitModel extends EntityModel<RabbitRenderState> {
    public RabbitModel(ModelPart root) {
        super(root);
    }
}
