// Stand-in for Minecraft's BeeModel: the bee model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.bee;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.BeeRenderState;

public class BeeModel extends EntityModel<BeeRenderState> {
    /**
     * Minecraft's flaps the wings; this only resets.
     */
    public BeeModel(ModelPart root) {
        super(root);
    }
}
