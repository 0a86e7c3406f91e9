// Stand-in for Minecraft's PhantomModel: its part tree is baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.monster.phantom;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PhantomRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class PhantomModel extends EntityModel<PhantomRenderState> {
    public PhantomModel(ModelPart root) {
        super(root);
    }
}
