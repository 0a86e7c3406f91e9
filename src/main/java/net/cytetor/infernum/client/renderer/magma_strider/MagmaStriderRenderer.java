/*
 * Draws the magma strider with the vanilla strider renderer and model and replaces only the
 * texture lookup. That lookup picks one of four infernum textures from two flags in the strider
 * render state: whether the strider is a baby and whether it is suffocating, which selects the
 * cold variant.
 */
package net.cytetor.infernum.client.renderer.magma_strider;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.StriderRenderer;
import net.minecraft.client.renderer.entity.state.StriderRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class MagmaStriderRenderer extends StriderRenderer {

    private static final Identifier NORMAL_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_strider/magma_strider.png");
    private static final Identifier COLD_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_strider/magma_strider_cold.png");
    private static final Identifier BABY_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_strider/magma_strider_baby.png");
    private static final Identifier BABY_COLD_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_strider/magma_strider_baby_cold.png");

    public MagmaStriderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NonNull Identifier getTextureLocation(StriderRenderState state) {
        // Baby is checked first, so a suffocating baby gets BABY_COLD_TEXTURE; for example, isBaby
        // true with isSuffocating false gives BABY_TEXTURE, and both false gives NORMAL_TEXTURE.
        if (state.isBaby) {
            return state.isSuffocating ? BABY_COLD_TEXTURE : BABY_TEXTURE;
        }
        return state.isSuffocating ? COLD_TEXTURE : NORMAL_TEXTURE;
    }
}
