/*
 * Adds an emissive eyes overlay to the Malfuryx model. The eyes layer draws the parent renderer's
 * model a second time with an eyes render type built from a fixed texture, so those pixels glow
 * regardless of world light.
 */
package net.cytetor.infernum.client.renderer.malfuryx;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.model.malfuryx.MalfuryxModel;
import net.cytetor.infernum.client.renderer.state.MalfuryxRenderState;

import org.jspecify.annotations.NonNull;

public class MalfuryxEyesLayer
        extends EyesLayer<MalfuryxRenderState, MalfuryxModel> {

    /**
     * A single render type, built at class load; renderType returns it for every state, including
     * dictator mode.
     */
    private static final RenderType MALFURYX_EYES =
            RenderTypes.eyes(Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/malfuryx/malfuryx_eyes.png"
            ));

    public MalfuryxEyesLayer(
            RenderLayerParent<MalfuryxRenderState, MalfuryxModel> renderer) {
        super(renderer);
    }

    @Override
    public @NonNull RenderType renderType() {
        return MALFURYX_EYES;
    }
}
