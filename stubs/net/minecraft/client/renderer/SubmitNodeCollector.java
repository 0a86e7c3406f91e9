// Stand-in for Minecraft's SubmitNodeCollector: the frame's collector of submitted draws; order(n)
// gives the collector of a later pass (here itself). Draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface SubmitNodeCollector extends OrderedSubmitNodeCollector {
    default OrderedSubmitNodeCollector order(int order) {
        return this;
    }

    @FunctionalInterface
    interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }
}
