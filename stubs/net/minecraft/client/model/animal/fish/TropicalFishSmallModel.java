// Stand-in for Minecraft's TropicalFishSmallModel: the small tropical fish model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.fish;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.TropicalFishRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class TropicalFishSmallModel extends EntityModel<TropicalFishRenderState> {
    public TropicalFishSmallModel(ModelPart root) {
        super(root);
    }
}
