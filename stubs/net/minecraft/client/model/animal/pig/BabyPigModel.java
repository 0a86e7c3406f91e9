// Stand-in for Minecraft's BabyPigModel: the baby pig model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.pig;

import net.minecraft.client.model.geom.ModelPart;

public class BabyPigModel extends PigModel {
    public BabyPigModel(ModelPart root) {
        super(root);
    }
}
