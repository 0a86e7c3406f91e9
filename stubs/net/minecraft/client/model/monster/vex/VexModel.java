// Stand-in for Minecraft's VexModel: an armed model baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.monster.vex;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.VexRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class VexModel extends EntityModel<VexRenderState> implements ArmedModel {
    public VexModel(ModelPart root) {
        super(root);
    }
}
