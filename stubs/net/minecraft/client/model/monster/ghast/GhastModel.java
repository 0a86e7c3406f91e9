// Stand-in for Minecraft's GhastModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.monster.ghast;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.GhastRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class GhastModel extends EntityModel<GhastRenderState> {
    public GhastModel(ModelPart root) {
        super(root);
    }
}
