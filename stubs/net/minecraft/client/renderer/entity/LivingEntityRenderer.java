// Stand-in for Minecraft's LivingEntityRenderer: fills rotation, age, baby, fluid and walk fields of
// the state; submit turns the pose, runs the model's setupAnim and its layers, and draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
    protected final ItemModelResolver itemModelResolver;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
        this.itemModelResolver = context.getItemModelResolver();
    }

    public final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    public List<RenderLayer<S, M>> getLayers() {
        return layers;
    }

    @Override
    public M getModel() {
        return model;
    }

    public abstract Identifier getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.bodyRot = entity.yBodyRot;
        state.yRot = entity.getYHeadRot() - entity.yBodyRot;
        state.xRot = entity.getXRot();
        state.deathTime = entity.deathTime > 0 ? entity.deathTime + partialTick : 0.0F;
        state.walkAnimationPos = entity.walkAnimation.position(partialTick);
        state.walkAnimationSpeed = entity.walkAnimation.speed(partialTick);
        state.scale = entity.getScale();
        state.ageScale = entity.getAgeScale();
        state.isBaby = entity.isBaby();
        state.isInWater = entity.isInWater();
    }

    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        setupRotations(state, poseStack, state.bodyRot, state.scale);
        model.setupAnim(state);
        // The render type is always translucent here; Minecraft picks it from visibility and glow,
        // and also scales and flips the model first.
        collector.submitModel(model, state, poseStack, RenderTypes.entityTranslucent(getTextureLocation(state)),
                state.lightCoords, getOverlayCoords(state, 0.0F), getModelTint(state), null, state.outlineColor, null);
        for (RenderLayer<S, M> layer : layers) {
            layer.submit(poseStack, collector, state.lightCoords, state, state.yRot, state.xRot);
        }
        poseStack.popPose();
        super.submit(state, poseStack, collector, camera);
    }

    protected boolean isShaking(S state) {
        return false;
    }

    protected void setupRotations(S state, PoseStack poseStack, float bodyRot, float scale) {
        if (isShaking(state)) {
            bodyRot += (float) (Math.cos(state.ageInTicks * 3.25F) * Math.PI * 0.4F);
        }
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
        if (state.deathTime > 0.0F) {
            // The tilt grows linearly over 20 ticks here; Minecraft eases it with a square root of
            // deathTime minus one, over 20, times 1.6.
            poseStack.mulPose(Axis.ZP.rotationDegrees(Math.min(1.0F, state.deathTime / 20.0F) * getFlipDegrees()));
        }
    }

    protected float getFlipDegrees() {
        return 90.0F;
    }

    protected int getModelTint(S state) {
        return -1;
    }

    /**
     * Always 0 here; Minecraft packs the red hurt tint and white flash into these coordinates.
     */
    public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) {
        return 0;
    }
}
