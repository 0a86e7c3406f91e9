/*
 * Renders the lava fish by reusing the vanilla tropical fish models and render state with two
 * textures of its own. extractRenderState maps the entity's size to a fixed pattern. That
 * pattern's base picks the texture and, in submit, which of two baked models is placed in the
 * shared model field. setupRotations adds a steady side-to-side sway and lays the fish on its side
 * out of water.
 */
package net.cytetor.infernum.client.renderer.lava_fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.fish.TropicalFishLargeModel;
import net.minecraft.client.model.animal.fish.TropicalFishSmallModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.TropicalFishRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.fish.TropicalFish;
import net.cytetor.infernum.entity.custom.lava_fish.LavaFishEntity;

import org.jspecify.annotations.NonNull;

public final class LavaFishRenderer extends MobRenderer<LavaFishEntity, TropicalFishRenderState, EntityModel<TropicalFishRenderState>> {
    private static final Identifier SMALL_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lava_fish/lava_fish_small.png");

    private static final Identifier LARGE_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lava_fish/lava_fish_large.png");

    private final EntityModel<TropicalFishRenderState> smallModel;
    private final EntityModel<TropicalFishRenderState> largeModel;

    public LavaFishRenderer(EntityRendererProvider.Context context) {
        super(context, new TropicalFishSmallModel(context.bakeLayer(ModelLayers.TROPICAL_FISH_SMALL)), 0.15F);
        // Keeps the model given to super, so submit can switch back after drawing a large fish.
        this.smallModel = this.getModel();
        this.largeModel = new TropicalFishLargeModel(context.bakeLayer(ModelLayers.TROPICAL_FISH_LARGE));
    }

    @Override
    public @NonNull Identifier getTextureLocation(TropicalFishRenderState state) {
        return state.pattern.base() == TropicalFish.Base.LARGE ? LARGE_TEXTURE : SMALL_TEXTURE;
    }

    @Override
    public @NonNull TropicalFishRenderState createRenderState() {
        return new TropicalFishRenderState();
    }

    @Override
    public void extractRenderState(LavaFishEntity entity, TropicalFishRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);

        // The pattern only carries the size: FLOPPER has a large base and KOB a small one, and
        // only that base is read later.
        state.pattern = entity.isLarge() ? TropicalFish.Pattern.FLOPPER : TropicalFish.Pattern.KOB;
        state.baseColor = -1;
        state.patternColor = -1;
    }

    @Override
    public void submit(TropicalFishRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // The model is chosen on every call because one renderer draws both sizes. Otherwise a
        // large fish would leave the large model in place for the next small one.
        this.model = state.pattern.base() == TropicalFish.Base.LARGE ? this.largeModel : this.smallModel;
        super.submit(state, poseStack, submitNodeCollector, camera);
    }

    @Override
    protected int getModelTint(TropicalFishRenderState state) {
        return super.getModelTint(state);
    }

    @Override
    protected void setupRotations(@NonNull TropicalFishRenderState state, @NonNull PoseStack poseStack, float bodyRot, float entityScale) {
        super.setupRotations(state, poseStack, bodyRot, entityScale);

        // The sway has an amplitude of 4.3 degrees and runs 0.6 radians per tick. At ageInTicks 0
        // it is 0, and near 2.62 ticks (pi/1.2) it peaks at 4.3 degrees.
        float bodyYRot = 4.3F * Mth.sin(0.6F * state.ageInTicks);
        poseStack.mulPose(Axis.YP.rotationDegrees(bodyYRot));

        // Out of water the fish is shifted and then rolled 90 degrees about Z, applied after the
        // sway, so it lies on its side.
        if (!state.isInWater) {
            poseStack.translate(0.2F, 0.1F, 0.0F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }
}
