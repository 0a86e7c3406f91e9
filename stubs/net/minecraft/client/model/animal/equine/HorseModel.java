// Stand-in for Minecraft's HorseModel: the horse model (also armour layers); vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.equine;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EquineRenderState;

public class HorseModel extends AbstractEquineModel<EquineRenderState> {
    public HorseModel(ModelPart root) {
        super(root);
    }
}
