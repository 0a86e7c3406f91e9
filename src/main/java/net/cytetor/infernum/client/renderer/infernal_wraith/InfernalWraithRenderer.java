/*
 * Renders the infernal wraith as a blaze with its own texture and full block light.
 */
package net.cytetor.infernum.client.renderer.infernal_wraith;

import net.minecraft.client.renderer.entity.BlazeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Blaze;

import org.jspecify.annotations.NonNull;

public class InfernalWraithRenderer extends BlazeRenderer {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_wraith/infernal_wraith.png");

    public InfernalWraithRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns 15 regardless of position, so the wraith is lit as if by a full-brightness block
     * source everywhere.
     */
    @Override
    protected int getBlockLightLevel(Blaze entity, BlockPos blockPos) {
        return 15;
    }

    /**
     * The texture is the same for every state, since the plain LivingEntityRenderState carries
     * nothing extra to select on.
     */
    public @NonNull Identifier getTextureLocation(@NonNull LivingEntityRenderState state) {
                return TEXTURE;
            }
        @Override
    public @NonNull LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }
}
