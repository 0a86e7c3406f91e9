// Stand-in for Minecraft's BatModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.bat;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.BatRenderState;

public class BatModel extends EntityModel<BatRenderState> {
    public BatModel(ModelPart root) {
        super(root);
    }
}
