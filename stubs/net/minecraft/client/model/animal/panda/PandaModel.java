// Stand-in for Minecraft's PandaModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.panda;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PandaRenderState;

public class PandaModel extends EntityModel<PandaRenderState> {
    public PandaModel(ModelPart root) {
        super(root);
    }
}
