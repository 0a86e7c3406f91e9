// Stand-in for Minecraft's StriderModel: the strider model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.strider;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.StriderRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class StriderModel extends EntityModel<StriderRenderState> {
    public StriderModel(ModelPart root) {
        super(root);
    }
}
