// Stand-in for Minecraft's ZombieVillagerModel: the zombie villager model (also its armour and no-hat layers); vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.zombie;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.VillagerLikeModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;

public class ZombieVillagerModel<S extends ZombieVillagerRenderState> extends HumanoidModel<S> implements VillagerLikeModel {
    public ZombieVillagerModel(ModelPart root) {
        super(root);
    }
}
