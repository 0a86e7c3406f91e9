/*
 * Draws the infernal husk exactly as the vanilla husk renderer does, with the same model, layers
 * and zombie render state, and changes only the body texture.
 */
package net.cytetor.infernum.client.renderer.infernal_husk;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HuskRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

/**
 * Renderer for the Infernal Husk.
 *
 * Reuses the vanilla husk renderer and only swaps in its own adult and baby textures.
 */
public class InfernalHuskRenderer extends HuskRenderer {
    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_husk/infernal_husk.png"
    );

    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_husk/infernal_husk_baby.png"
    );

    public InfernalHuskRenderer(final EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public Identifier getTextureLocation(final ZombieRenderState state) {
        // The baby flag in the zombie render state picks between the two mod textures, so neither
        // age falls back to the vanilla husk texture.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }
}
