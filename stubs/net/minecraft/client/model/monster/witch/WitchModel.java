// Stand-in for Minecraft's WitchModel: the witch model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.witch;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerLikeModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.WitchRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class WitchModel extends EntityModel<WitchRenderState> implements VillagerLikeModel {
    public WitchModel(ModelPart root) {
        super(root);
    }
}
