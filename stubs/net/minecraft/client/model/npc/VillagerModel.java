// Stand-in for Minecraft's VillagerModel: a villager-shaped model baked from the layer; poses nothing beyond the reset.
package net.minecraft.client.model.npc;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerLikeModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;

public class VillagerModel extends EntityModel<VillagerRenderState> implements VillagerLikeModel {
    public VillagerModel(ModelPart root) {
        super(root);
    }
}
