// Stand-in for Minecraft's IllagerModel: the illager model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.illager;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;

/**
 * Fetches no child parts; Minecraft's constructor throws when a named one is missing.
 */
public class IllagerModel<S extends IllagerRenderState> extends EntityModel<S> implements ArmedModel {
    public IllagerModel(ModelPart root) {
        super(root);
    }
}
