/*
 * Draws the infernal bat with the vanilla bat renderer, model and render state, changing nothing
 * but the texture.
 */
package net.cytetor.infernum.client.renderer.infernal_bat;

import net.minecraft.client.renderer.entity.BatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BatRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class InfernalBatRenderer extends BatRenderer{
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_bat/infernal_bat.png");

    public InfernalBatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull BatRenderState state) {
        // One texture serves every state, so resting and flying bats differ only in the model
        // pose.
        return InfernalBatRenderer.TEXTURE;
    }
}
