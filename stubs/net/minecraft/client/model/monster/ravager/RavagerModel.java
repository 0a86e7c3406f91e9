// Stand-in for Minecraft's RavagerModel: the ravager model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.ravager;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.RavagerRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class RavagerModel extends EntityModel<RavagerRenderState> {
    public RavagerModel(ModelPart root) {
        super(root);
    }
}
