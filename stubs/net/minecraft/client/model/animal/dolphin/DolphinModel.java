// Stand-in for Minecraft's DolphinModel: the dolphin model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.dolphin;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.DolphinRenderState;

public class DolphinModel extends EntityModel<DolphinRenderState> {
    public DolphinModel(ModelPart root) {
        super(root);
    }
}
