// Stand-in for Minecraft's FoxModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.animal.fox;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.FoxRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class FoxModel extends EntityModel<FoxRenderState> {
    public FoxModel(ModelPart root) {
        super(root);
    }
}
