// Stand-in for Minecraft's Model: owns a baked ModelPart tree; setupAnim resets every part to its initial pose. Draws nothing.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
    protected final ModelPart root;
    private final List<ModelPart> allParts;

    public Model(ModelPart root) {
        this.root = root;
        this.allParts = root.getAllParts();
    }

    public final ModelPart root() {
        return this.root;
    }

    public final List<ModelPart> allParts() {
        return this.allParts;
    }

    public final void resetPose() {
        this.allParts.forEach(ModelPart::resetPose);
    }

    public void setupAnim(S state) {
        this.resetPose();
    }
}
