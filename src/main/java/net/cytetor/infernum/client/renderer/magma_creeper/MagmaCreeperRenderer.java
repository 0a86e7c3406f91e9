package net.cytetor.infernum.client.renderer.magma_creeper;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

/**
 * Vanilla creeper renderer with this mod's texture, and MagmaCreeperPowerLayer in place of the
 * vanilla charge swirl.
 */
public class MagmaCreeperRenderer extends CreeperRenderer {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/magma_creeper/magma_creeper.png");

    public MagmaCreeperRenderer(EntityRendererProvider.Context context) {
        // The base constructor adds the vanilla power layer, so it is dropped before the mod's own
        // swirl is added.
        super(context);
        // Clears every layer the base added, not only the power layer; any other base layer would
        // also be gone.
        layers.clear();
        this.addLayer(new MagmaCreeperPowerLayer(this, context.getModelSet()));
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull CreeperRenderState state) {
        // One texture whether charged or not; the charged look comes only from the power layer.
        return TEXTURE;
    }
}
