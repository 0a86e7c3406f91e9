/*
 * Renders the inferno essence boat through the vanilla boat renderer but raises it when it rides
 * on lava. extractRenderState stores an on-lava flag in a private render-state subclass. submit
 * reads that flag together with the underwater flag, then hands off to the vanilla drawing.
 */
package net.cytetor.infernum.client.renderer.inferno_essence_boat;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.cytetor.infernum.entity.custom.inferno_essence_boat.InfernoBoatHelper;

import org.jspecify.annotations.NonNull;

public final class InfernoBoatRenderer extends BoatRenderer {
    public InfernoBoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation modelLayer) {
        super(context, modelLayer);
    }

    @Override
    public BoatRenderState createRenderState() {
        return new InfernoBoatRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
        super.extractRenderState(boat, state, partialTick);

        // The cast relies on the state having been made by createRenderState above.
        InfernoBoatRenderState infernoState = (InfernoBoatRenderState) state;
        // The on-lava test is delegated to the boat helper.
        infernoState.isOnLava = InfernoBoatHelper.isOnLava(boat);
    }

    @Override
    public void submit(@NonNull BoatRenderState state, PoseStack poseStack, @NonNull SubmitNodeCollector collector, @NonNull CameraRenderState cameraState) {
        InfernoBoatRenderState infernoState = (InfernoBoatRenderState) state;

        // The push and pop bracket the 0.25-block lift on Y, so the raise applies only to this
        // boat. Without them it would stay on the pose stack after submit returns.
        poseStack.pushPose();

        if (infernoState.isOnLava && !state.isUnderWater) {
            poseStack.translate(0.0, 0.25, 0.0);
        }

        super.submit(state, poseStack, collector, cameraState);
        poseStack.popPose();
    }

    private static final class InfernoBoatRenderState extends BoatRenderState {
        private boolean isOnLava;
    }
}
