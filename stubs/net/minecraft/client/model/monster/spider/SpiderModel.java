// Stand-in for Minecraft's SpiderModel: the spider model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.spider;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class SpiderModel extends EntityModel<LivingEntityRenderState> {
    public SpiderModel(ModelPart root) {
        super(root);
    }
}
