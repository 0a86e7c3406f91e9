// Stand-in for Minecraft's IronGolemModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.golem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class IronGolemModel extends EntityModel<IronGolemRenderState> {
    public IronGolemModel(ModelPart root) {
        super(root);
    }
}
