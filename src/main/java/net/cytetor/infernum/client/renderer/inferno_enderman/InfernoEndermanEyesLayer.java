/*
 * Draws the inferno enderman's eyes as an extra pass of the parent renderer's model, using an eyes
 * render type built from that renderer's eyes texture.
 */
package net.cytetor.infernum.client.renderer.inferno_enderman;

import net.minecraft.client.model.monster.enderman.EndermanModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class InfernoEndermanEyesLayer extends EyesLayer<EndermanRenderState, EndermanModel<EndermanRenderState>> {
    /**
     * Built once when the class loads and returned for every frame and every layer instance.
     */
    private static final RenderType INFERNO_ENDERMAN_EYES = RenderTypes.eyes(InfernoEndermanRenderer.EYES_TEXTURE);

    public InfernoEndermanEyesLayer(RenderLayerParent<EndermanRenderState, EndermanModel<EndermanRenderState>> renderer) {
        super(renderer);
    }

    public RenderType renderType() {
        return INFERNO_ENDERMAN_EYES;
    }
}
