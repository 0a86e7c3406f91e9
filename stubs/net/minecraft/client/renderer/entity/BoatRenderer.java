// Stand-in for Minecraft's BoatRenderer: a boat model baked from the given layer; copies the
// under-water flag; submit runs the model's setupAnim and draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.object.boat.BoatModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public class BoatRenderer extends EntityRenderer<AbstractBoat, BoatRenderState> {
    private final BoatModel model;
    private final Identifier texture;

    public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context);
        this.shadowRadius = 0.8F;
        this.model = new BoatModel(context.bakeLayer(layer));
        this.texture = layer.model().withPath("textures/entity/" + layer.model().getPath() + ".png");
    }

    @Override
    public BoatRenderState createRenderState() {
        return new BoatRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat entity, BoatRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isUnderWater = entity.isUnderWater();
    }

    @Override
    public void submit(BoatRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Minecraft moves, turns and wobbles the pose stack for the boat before submitting; this
        // stub submits with the pose stack as given.
        model.setupAnim(state);
        collector.submitModel(model, state, poseStack, RenderTypes.entityTranslucent(texture), state.lightCoords, 0,
                state.outlineColor, null);
        super.submit(state, poseStack, collector, camera);
    }
}
