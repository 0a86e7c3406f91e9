/*
 * Renders the flame parched as a skeleton that reuses the vanilla parched model and armor layers,
 * with only its texture replaced.
 */
package net.cytetor.infernum.client.renderer.flame_parched;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.flame_parched.FlameParchedEntity;

import org.jspecify.annotations.NonNull;

public class FlameParchedRenderer extends AbstractSkeletonRenderer<FlameParchedEntity, SkeletonRenderState> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/flame_parched/flame_parched.png");

    public FlameParchedRenderer(EntityRendererProvider.Context context) {
        // The second layer is the armor model, so worn equipment is drawn on the parched armor
        // shape.
        super(context, ModelLayers.PARCHED, ModelLayers.PARCHED_ARMOR);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull SkeletonRenderState state) {
        // Every state gets the same texture; nothing in the state changes it.
        return FlameParchedRenderer.TEXTURE;
    }

    @Override
    public @NonNull SkeletonRenderState createRenderState() {
        // No extra fields are needed, so the plain skeleton state is enough.
        return new SkeletonRenderState();
    }
}
