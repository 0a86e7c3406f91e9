// Stand-in for Minecraft's EndermanModel: the enderman model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.enderman;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;

public class EndermanModel<T extends EndermanRenderState> extends HumanoidModel<T> {
    public EndermanModel(ModelPart root) {
        super(root);
    }
}
