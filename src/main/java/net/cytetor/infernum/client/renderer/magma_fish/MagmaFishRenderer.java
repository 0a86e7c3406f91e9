/*
 * Draws the magma fish with the vanilla cod model and the mod's own texture. MobRenderer handles
 * the rendering, and this class supplies the model, the texture and a plain living render state.
 */
package net.cytetor.infernum.client.renderer.magma_fish;

import net.minecraft.client.model.animal.fish.CodModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.magma_fish.MagmaFishEntity;

import org.jspecify.annotations.NonNull;

/**
 * Magma fish drawn with the vanilla cod model and its own texture.
 */
public final class MagmaFishRenderer extends MobRenderer<MagmaFishEntity, LivingEntityRenderState, CodModel> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_fish/magma_fish.png");

    public MagmaFishRenderer(EntityRendererProvider.Context context) {
        // The model is baked from vanilla's cod layer, so magma_fish.png must follow the cod UV
        // layout; 0.3F is the shadow radius.
        super(context, new CodModel(context.bakeLayer(ModelLayers.COD)), 0.3F);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull LivingEntityRenderState state) {
        return TEXTURE;
    }

    @Override
    public @NonNull LivingEntityRenderState createRenderState() {
        // Unlike FireFishRenderer, this renderer does not override extractRenderState, so the
        // render scale stays at whatever the base class sets, with no per-entity size factor.
        return new LivingEntityRenderState();
    }
}
