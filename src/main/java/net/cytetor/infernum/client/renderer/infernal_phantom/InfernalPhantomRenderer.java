/*
 * Renders the infernal phantom with the stock phantom model and animation, but with none of the
 * base renderer's layers and a single fixed texture.
 */
package net.cytetor.infernum.client.renderer.infernal_phantom;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PhantomRenderer;
import net.minecraft.client.renderer.entity.state.PhantomRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class InfernalPhantomRenderer extends PhantomRenderer {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum",
                    "textures/entity/infernal_phantom/infernal_phantom.png");

    public InfernalPhantomRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drop all layers added by the base renderer
        layers.clear();
    }

    /**
     * Returns the same texture for every state, so nothing in the render state changes the skin.
     */
    @Override
    public @NonNull Identifier getTextureLocation(@NonNull PhantomRenderState state) {
        return TEXTURE;
    }
}
