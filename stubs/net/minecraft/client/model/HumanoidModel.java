// Stand-in for Minecraft's HumanoidModel: base of humanoid models; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> implements ArmedModel {
    public HumanoidModel(ModelPart root) {
        super(root);
    }
}
