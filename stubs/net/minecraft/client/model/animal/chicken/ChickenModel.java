// Stand-in for Minecraft's ChickenModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.chicken;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;

public class ChickenModel extends EntityModel<ChickenRenderState> {
    /**
     * Minecraft's flaps the wings; this only resets.
     */
    public ChickenModel(ModelPart root) {
        super(root);
    }
}
