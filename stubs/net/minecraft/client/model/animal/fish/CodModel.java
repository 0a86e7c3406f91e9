// Stand-in for Minecraft's CodModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.fish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class CodModel extends EntityModel<LivingEntityRenderState> {
    public CodModel(ModelPart root) {
        super(root);
    }
}
