/*
 * Renders the cinder cow with vanilla cow models and picks one of four textures from two flags:
 * whether it is a baby, and whether its custom name marks it as a legacy lava cow.
 * extractRenderState sets the legacy flag on each frame. submit then swaps the adult or baby model
 * from a pair into place before the parent draws. getTextureLocation reads both flags.
 */
package net.cytetor.infernum.client.renderer.cinder_cow;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.AdultAndBabyModelPair;
import net.minecraft.client.model.animal.cow.CowModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.cinder_cow.CinderCowEntity;

import org.jspecify.annotations.NonNull;

public final class CinderCowRenderer extends MobRenderer<CinderCowEntity, CinderCowRenderState, CowModel> {
    private static final Identifier CINDER_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/cinder_cow/cinder_cow.png");
    private static final Identifier CINDER_BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/cinder_cow/cinder_cow_baby.png");
    private static final Identifier LEGACY_LAVA_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/cinder_cow/lava_cow_legacy.png");
    private static final Identifier LEGACY_LAVA_BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/cinder_cow/lava_cow_baby_legacy.png");
    /**
     * Holds the adult and baby cow models. submit copies one of them into the inherited model
     * field on each frame.
     */
    private final AdultAndBabyModelPair<CowModel> models;

    public CinderCowRenderer(EntityRendererProvider.Context context) {
        // The model passed to super is only a starting value, because submit replaces this.model
        // before every draw.
        super(context, new CowModel(context.bakeLayer(ModelLayers.COW)), 0.7F);
        this.models = new AdultAndBabyModelPair<>(
                new CowModel(context.bakeLayer(ModelLayers.COW)),
                new CowModel(context.bakeLayer(ModelLayers.COW_BABY)));
    }

    @Override
    public void submit(
            CinderCowRenderState state,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            CameraRenderState camera
    ) {
        // This must run before super.submit, which draws with whatever this.model holds at that
        // moment.
        this.model = this.models.getModel(state.isBaby);
        super.submit(state, poseStack, submitNodeCollector, camera);
    }

    @Override
    public @NonNull Identifier getTextureLocation(CinderCowRenderState state) {
        // The legacy name takes priority over the normal textures. For example, a baby named
        // Cheddar gets the legacy baby texture.
        if (state.legacyLavaCow) {
            return state.isBaby ? LEGACY_LAVA_BABY_TEXTURE : LEGACY_LAVA_TEXTURE;
        }
        return state.isBaby ? CINDER_BABY_TEXTURE : CINDER_TEXTURE;
    }

    @Override
    public @NonNull CinderCowRenderState createRenderState() {
        return new CinderCowRenderState();
    }

    @Override
    public void extractRenderState(CinderCowEntity entity, CinderCowRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        // The name match ignores case, so "cheddar", "Cheddar" and "CHEDDAR" all set the flag, and
        // having no custom name leaves it false. The flag is recomputed on every frame, so
        // renaming the cow switches the texture at once.
        state.legacyLavaCow = entity.getCustomName() != null
                && "cheddar".equalsIgnoreCase(entity.getCustomName().getString());
    }
}
