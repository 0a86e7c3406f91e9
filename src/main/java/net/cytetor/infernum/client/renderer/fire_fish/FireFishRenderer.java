package net.cytetor.infernum.client.renderer.fire_fish;

import net.minecraft.client.model.animal.fish.SalmonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.fire_fish.FireFishEntity;

import org.jspecify.annotations.NonNull;

/**
 * Fire fish drawn with the vanilla salmon model and its own texture, scaled by its size variant
 * like its hitbox.
 */
public final class FireFishRenderer extends MobRenderer<FireFishEntity, LivingEntityRenderState, SalmonModel> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/fire_fish/fire_fish.png");

    public FireFishRenderer(EntityRendererProvider.Context context) {
        // Uses the vanilla salmon layer, so the texture must follow the salmon UV layout; 0.4 is
        // the shadow radius.
        super(context, new SalmonModel(context.bakeLayer(ModelLayers.SALMON)), 0.4F);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull LivingEntityRenderState state) {
        return TEXTURE;
    }

    @Override
    public @NonNull LivingEntityRenderState createRenderState() {
        // No extra fields are needed, so the plain living state is used.
        return new LivingEntityRenderState();
    }

    @Override
    public void extractRenderState(FireFishEntity entity, LivingEntityRenderState state, float partialTick) {
        // Must run first: it sets state.scale, which the next line then multiplies.
        super.extractRenderState(entity, state, partialTick);
        // Small 0.5x, medium 1x, large 1.5x, the same factor its hitbox uses.
        state.scale *= entity.getFireFishScale();
    }
}
