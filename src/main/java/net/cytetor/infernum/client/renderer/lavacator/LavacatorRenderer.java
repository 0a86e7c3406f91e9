/*
 * Renders the lavacator on top of the vanilla vindicator renderer, adding LavacatorGlowLayer and
 * choosing its texture from the aggression flag in the illager render state.
 */
package net.cytetor.infernum.client.renderer.lavacator;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VindicatorRenderer;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class LavacatorRenderer extends VindicatorRenderer {

    private static final Identifier NORMAL_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lavacator/lavacator.png");

    private static final Identifier ENRAGED_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lavacator/lavacator_enraged.png");

    public LavacatorRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Added after whatever layers the vindicator constructor already registered.
        this.addLayer(new LavacatorGlowLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(IllagerRenderState state) {
        // Example: a state with isAggressive true draws lavacator_enraged.png, while false falls
        // back to lavacator.png, so the texture follows the flag frame by frame.
        return state.isAggressive ? ENRAGED_TEXTURE : NORMAL_TEXTURE;
    }

    @Override
    public @NonNull IllagerRenderState createRenderState() {
        return new IllagerRenderState();
    }
}
