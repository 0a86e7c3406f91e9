// Stand-in for Minecraft's BabyHorseModel: the baby horse model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.equine;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EquineRenderState;

public class BabyHorseModel extends AbstractEquineModel<EquineRenderState> {
    public BabyHorseModel(ModelPart root) {
        super(root);
    }
}
