// Stand-in for Minecraft's CamelModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.camel;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.CamelRenderState;

public class CamelModel extends EntityModel<CamelRenderState> {
    public CamelModel(ModelPart root) {
        super(root);
    }
}
