// Stand-in for Minecraft's BabySheepModel: the baby sheep model; vanilla geometry is not stood in, so it poses nothing beyond the reset.
package net.minecraft.client.model.animal.sheep;

import net.minecraft.client.model.geom.ModelPart;

public class BabySheepModel extends SheepModel {
    public BabySheepModel(ModelPart root) {
        super(root);
    }
}
