// Stand-in for Minecraft's TropicalFishLargeModel: the large tropical fish model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.fish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.TropicalFishRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class TropicalFishLargeModel extends EntityModel<TropicalFishRenderState> {
    public TropicalFishLargeModel(ModelPart root) {
        super(root);
    }
}
