// Stand-in for Minecraft's BoatModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.object.boat;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.BoatRenderState;

public class BoatModel extends EntityModel<BoatRenderState> {
    public BoatModel(ModelPart root) {
        super(root);
    }
}
