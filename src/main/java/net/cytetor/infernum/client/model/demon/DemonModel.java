package net.cytetor.infernum.client.model.demon;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.cytetor.infernum.client.renderer.state.DemonRenderState;

/**
 * Plain humanoid body; the humanoid base poses it from the humanoid fields the renderer extracts.
 */
public class DemonModel extends HumanoidModel<DemonRenderState> {

    /**
     * The root must carry the standard humanoid part names, which createBodyLayer's humanoid mesh
     * supplies.
     */
    public DemonModel(ModelPart root) {
        super(root);
    }

    /**
     * The standard humanoid mesh on a 64x64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }
}
