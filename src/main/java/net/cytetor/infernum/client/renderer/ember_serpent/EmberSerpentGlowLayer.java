/*
 * Adds a second pass over the ember serpent model using the eyes render type with a glow texture,
 * so the parts painted in that texture show at full brightness whatever the world light is.
 */
package net.cytetor.infernum.client.renderer.ember_serpent;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.model.ember_serpent.EmberSerpentModel;
import net.cytetor.infernum.client.renderer.state.EmberSerpentRenderState;

import org.jspecify.annotations.NonNull;

public final class EmberSerpentGlowLayer extends EyesLayer<EmberSerpentRenderState, EmberSerpentModel> {
    /**
     * Built once when the class loads and shared by every instance of the layer and every frame.
     */
    private static final RenderType GLOW = RenderTypes.eyes(Identifier.fromNamespaceAndPath("infernum", "textures/entity/ember_serpent/ember_serpent_glow.png"));

    public EmberSerpentGlowLayer(RenderLayerParent<EmberSerpentRenderState, EmberSerpentModel> layerParent) {
        super(layerParent);
    }

    @Override
    public @NonNull RenderType renderType() {
        return GLOW;
    }
}
