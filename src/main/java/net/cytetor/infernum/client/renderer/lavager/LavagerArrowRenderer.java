/*
 * Draws the Lavager arrow with the vanilla arrow shape; ArrowRenderer does all the drawing, and
 * this class only supplies the texture and a plain render state.
 */
package net.cytetor.infernum.client.renderer.lavager;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.lavager.LavagerArrowEntity;

import org.jspecify.annotations.NonNull;

/**
 * Vanilla arrow shape with the Lavager arrow texture.
 */
public class LavagerArrowRenderer extends ArrowRenderer<LavagerArrowEntity, ArrowRenderState> {
    /**
     * One shared identifier is returned for every arrow, whatever its state.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/projectiles/lavager_arrow.png");

    public LavagerArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected @NonNull Identifier getTextureLocation(@NonNull ArrowRenderState state) {
        return TEXTURE;
    }

    @Override
    public @NonNull ArrowRenderState createRenderState() {
        // A plain ArrowRenderState is enough, because the texture does not depend on any extra
        // state.
        return new ArrowRenderState();
    }
}
