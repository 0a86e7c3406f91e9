package net.cytetor.infernum.client.renderer.lava_slime;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

/**
 * Vanilla slime renderer with this mod's body texture, and LavaSlimeOuterLayer in place of the
 * vanilla outer shell.
 */
public class LavaSlimeRenderer extends SlimeRenderer {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lava_slime/lava_slime.png");

    /**
     * Read by LavaSlimeOuterLayer for the translucent shell.
     */
    public static final Identifier OUTER_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lava_slime/lava_slime_outer.png");

    public LavaSlimeRenderer(EntityRendererProvider.Context context) {
        // The base constructor adds the vanilla outer layer, so it is dropped before the mod's own
        // shell is added.
        super(context);
        // Clears every layer the base added, not only the outer shell; any base layer wanted back
        // must be re-added here.
        layers.clear();
        this.addLayer(new LavaSlimeOuterLayer(this, context.getModelSet()));
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull SlimeRenderState state) {
        // One body texture for every slime size.
        return TEXTURE;
    }
}
