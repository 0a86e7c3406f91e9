/*
 * Renders the magma spider with the vanilla spider model baked from the vanilla spider layer, a
 * 0.8 shadow radius, a fixed base texture and the glow layer drawn on top. The render state is the
 * plain living-entity state, filled only by the parent's extraction, so no spider-specific fields
 * reach the model.
 */
package net.cytetor.infernum.client.renderer.magma_spider;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.spider.SpiderModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.magma_spider.MagmaSpiderEntity;

import org.jspecify.annotations.NonNull;

public final class MagmaSpiderRenderer extends MobRenderer<MagmaSpiderEntity, LivingEntityRenderState, SpiderModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_spider/magma_spider.png");
    /**
     * During the death animation the body rotates up to this many degrees, so the spider ends up
     * flipped over instead of tipped onto its side.
     */
    @Override protected float getFlipDegrees() { return 180.0f; }

    public MagmaSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, new SpiderModel(context.bakeLayer(ModelLayers.SPIDER)), 0.8f);
        // The glow layer takes this renderer as its parent, so it redraws the same spider model
        // over the base pass.
        this.addLayer(new MagmaSpiderGlowLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull LivingEntityRenderState state) {
        return TEXTURE;
    }

    @Override
    public @NonNull LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }

    @Override
    public void extractRenderState(@NonNull MagmaSpiderEntity entity, @NonNull LivingEntityRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
    }
}
