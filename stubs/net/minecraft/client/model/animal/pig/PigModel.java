// Stand-in for Minecraft's PigModel: the pig model (also its saddle layer); vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.pig;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class PigModel extends QuadrupedModel<LivingEntityRenderState> {
    public PigModel(ModelPart root) {
        super(root);
    }
}
