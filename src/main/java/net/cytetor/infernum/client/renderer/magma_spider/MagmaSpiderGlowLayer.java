/*
 * Adds a glowing overlay to spider-model entities by reusing the eyes layer, which draws the
 * parent renderer's spider model a second time with an eyes render type so the texture shows at
 * full brightness.
 */
package net.cytetor.infernum.client.renderer.magma_spider;

import net.minecraft.client.model.monster.spider.SpiderModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class MagmaSpiderGlowLayer extends EyesLayer<LivingEntityRenderState, SpiderModel> {
    /**
     * Built once when the class loads and shared by every layer instance, so the render type is
     * not recreated each frame.
     */
    private static final RenderType GLOW =
            RenderTypes.eyes(Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_spider/magma_spider_glow.png"));

    public MagmaSpiderGlowLayer(RenderLayerParent<LivingEntityRenderState, SpiderModel> renderer) {
        super(renderer);
    }
    /**
     * The eyes layer asks for this render type each time it draws, and a constant keeps the glow
     * the same whatever the spider's state.
     */
    @Override public @NonNull RenderType renderType() { return GLOW; }
}
