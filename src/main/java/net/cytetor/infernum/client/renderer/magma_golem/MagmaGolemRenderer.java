/*
 * Draws the magma golem with the vanilla iron golem renderer and model, swapping only the base
 * texture for one from the infernum namespace.
 */
package net.cytetor.infernum.client.renderer.magma_golem;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.client.renderer.entity.state.IronGolemRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class MagmaGolemRenderer extends IronGolemRenderer {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_golem/magma_golem.png");

    public MagmaGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns the same texture for every state, so nothing in the render state changes the golem's
     * base skin.
     */
    @Override
    public @NonNull Identifier getTextureLocation(IronGolemRenderState state) {
        return TEXTURE;
    }
}
