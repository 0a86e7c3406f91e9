// Stand-in for Minecraft's OrderedSubmitNodeCollector: receives the models and geometry a renderer
// submits for drawing; the default methods draw and keep nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.jspecify.annotations.Nullable;

public interface OrderedSubmitNodeCollector {
    default <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int lightCoords, int overlayCoords, int outlineColor, @Nullable Object crumblingOverlay) {
    }

    default <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int lightCoords, int overlayCoords, int tintColor, @Nullable Object sprite, int outlineColor,
            @Nullable Object crumblingOverlay) {
    }

    default void submitCustomGeometry(PoseStack poseStack, RenderType renderType,
            SubmitNodeCollector.CustomGeometryRenderer renderer) {
    }
}
