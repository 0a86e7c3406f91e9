// Stand-in for Minecraft's AbstractEquineModel: base of horse-like models; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.equine;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EquineRenderState;

public abstract class AbstractEquineModel<T extends EquineRenderState> extends EntityModel<T> {
    /**
     * Minecraft's poses head, tail and legs.
     */
    protected AbstractEquineModel(ModelPart root) {
        super(root);
    }
}
