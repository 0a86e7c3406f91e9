/*
 * Adds an emissive overlay to the strider model through the eyes layer, which draws the parent
 * renderer's strider model again with the glow texture and the eyes render type.
 */
package net.cytetor.infernum.client.renderer.magma_strider;

import net.minecraft.client.model.monster.strider.StriderModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.StriderRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class MagmaStriderGlowLayer extends EyesLayer<StriderRenderState, StriderModel> {
    /**
     * Created once at class load and returned for every frame and every strider, cold or not,
     * since this layer never reads the render state.
     */
    private static final RenderType GLOW =
            RenderTypes.eyes(Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_strider/magma_strider_glow.png"));

    public MagmaStriderGlowLayer(RenderLayerParent<StriderRenderState, StriderModel> renderer) {
        super(renderer);
    }
    /**
     * A constant here means the overlay never switches between the normal and cold looks.
     */
    @Override public @NonNull RenderType renderType() { return GLOW; }
}
