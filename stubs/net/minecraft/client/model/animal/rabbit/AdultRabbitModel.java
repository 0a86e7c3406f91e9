// Stand-in for Minecraft's AdultRabbitModel: the adult rabbit model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.rabbit;

import net.minecraft.client.model.geom.ModelPart;

public class AdultRabbitModel extends RabbitModel {
    public AdultRabbitModel(ModelPart root) {
        super(root);
    }
}
