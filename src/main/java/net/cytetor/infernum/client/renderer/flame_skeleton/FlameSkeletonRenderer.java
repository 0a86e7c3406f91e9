/*
 * Renders the flame skeleton on the vanilla wither skeleton model and armor layers, using its own
 * single texture in place of the vanilla one.
 */
package net.cytetor.infernum.client.renderer.flame_skeleton;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.flame_skeleton.FlameSkeletonEntity;

import org.jspecify.annotations.NonNull;

public class FlameSkeletonRenderer extends AbstractSkeletonRenderer<FlameSkeletonEntity, SkeletonRenderState> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/flame_skeleton/flame_skeleton.png");

    public FlameSkeletonRenderer(EntityRendererProvider.Context context) {
        // Wither skeleton layers give this mob that model's shape instead of a normal skeleton's.
        super(context, ModelLayers.WITHER_SKELETON, ModelLayers.WITHER_SKELETON_ARMOR);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull SkeletonRenderState state) {
        // The texture is fixed; age, pose and the other state fields have no effect on it.
        return FlameSkeletonRenderer.TEXTURE;
    }

    /**
     * Creates a new render state
     * @return new {@link SkeletonRenderState}
     */
    @Override
    public @NonNull SkeletonRenderState createRenderState() {
        // No custom fields are extracted for this mob, so the base skeleton state carries
        // everything.
        return new SkeletonRenderState();
    }
}
