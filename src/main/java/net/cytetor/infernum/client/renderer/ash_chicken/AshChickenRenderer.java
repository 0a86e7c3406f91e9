/*
 * Draws the ash chicken with the vanilla chicken renderer's model and behaviour and swaps in its
 * own adult or baby texture.
 */
package net.cytetor.infernum.client.renderer.ash_chicken;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class AshChickenRenderer extends ChickenRenderer {

    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/ash_chicken/ash_chicken.png");
    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/ash_chicken/ash_chicken_baby.png");

    public AshChickenRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NonNull Identifier getTextureLocation(ChickenRenderState state) {
        // Only the render state's baby flag chooses between the two textures. This renderer has no
        // other variants, so every adult shares one texture and every baby shares the other.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }
}
