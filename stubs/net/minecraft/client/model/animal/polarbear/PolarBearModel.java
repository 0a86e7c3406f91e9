// Stand-in for Minecraft's PolarBearModel: the polar bear model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.polarbear;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PolarBearRenderState;

public class PolarBearModel extends QuadrupedModel<PolarBearRenderState> {
    public PolarBearModel(ModelPart root) {
        super(root);
    }
}
