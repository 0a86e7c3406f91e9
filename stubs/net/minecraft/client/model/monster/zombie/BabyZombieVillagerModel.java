// Stand-in for Minecraft's BabyZombieVillagerModel: the baby zombie villager model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.monster.zombie;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieVillagerRenderState;

public class BabyZombieVillagerModel<S extends ZombieVillagerRenderState> extends ZombieVillagerModel<S> {
    public BabyZombieVillagerModel(ModelPart root) {
        super(root);
    }
}
