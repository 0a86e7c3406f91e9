// Stand-in for Minecraft's BoatModel: its part tree is baked from the layer (its own layer definitions are empty: geometry not stood in); poses nothing beyond the reset.
package net.minecraft.client.model.object.boat;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.BoatRenderState;

public class BoatModel extends EntityModel<BoatRenderState> {
    public BoatModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBoatModel() {
        return LayerDefinition.create(new MeshDefinition(), 128, 64);
    }

    public static LayerDefinition createChestBoatModel() {
        return LayerDefinition.create(new MeshDefinition(), 128, 128);
    }
}
