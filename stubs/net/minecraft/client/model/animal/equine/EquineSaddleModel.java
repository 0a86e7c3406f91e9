// Stand-in for Minecraft's EquineSaddleModel: the horse saddle model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.equine;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EquineRenderState;

public class EquineSaddleModel extends EntityModel<EquineRenderState> {
    public EquineSaddleModel(ModelPart root) {
        super(root);
    }
}
