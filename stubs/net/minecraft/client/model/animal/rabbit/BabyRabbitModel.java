// Stand-in for Minecraft's BabyRabbitModel: the baby rabbit model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.rabbit;

import net.minecraft.client.model.geom.ModelPart;

public class BabyRabbitModel extends RabbitModel {
    public BabyRabbitModel(ModelPart root) {
        super(root);
    }
}
