/*
 * Renders the infernal eye with its own baked model at full block light. Each frame
 * extractRenderState copies the tame and sit flags and the attack animation state from the entity
 * into an InfernalEyeRenderState. Later rendering then reads these values from the state rather
 * than from the entity.
 */
package net.cytetor.infernum.client.renderer.infernal_eye;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.infernal_eye.InfernalEyeModel;
import net.cytetor.infernum.client.renderer.state.InfernalEyeRenderState;
import net.cytetor.infernum.entity.custom.infernal_eye.InfernalEyeEntity;

import org.jspecify.annotations.NonNull;

public class InfernalEyeRenderer extends
        MobRenderer<InfernalEyeEntity, InfernalEyeRenderState, InfernalEyeModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/infernal_eye/infernal_eye.png"
            );

    // Always rendered at full block light.
    @Override
    protected int getBlockLightLevel(@NonNull InfernalEyeEntity entity, @NonNull BlockPos blockPos) {
        // 15 is the highest block light value, and blockPos is ignored, so a dark spot never
        // lowers the eye's block light.
        return 15;
    }

    public InfernalEyeRenderer(EntityRendererProvider.Context context) {
        // The 0.4f is the shadow radius.
        super(context,
                new InfernalEyeModel(context.bakeLayer(ModModelLayers.INFERNAL_EYE)),
                0.4f
        );
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull InfernalEyeRenderState state) {
        // The texture is the same for tamed, sitting and wild eyes.
        return TEXTURE;
    }


    @Override
    public @NonNull InfernalEyeRenderState createRenderState() {
        return new InfernalEyeRenderState();
    }

    @Override
    public void extractRenderState(@NonNull InfernalEyeEntity entity, @NonNull InfernalEyeRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.tamed = entity.isTame();
        state.orderedToSit = entity.isOrderedToSit();
        // copyFrom copies the animation into the object the state already owns instead of sharing
        // the entity's object.
        state.attackAnimationState.copyFrom(entity.attackAnimationState);
    }
}
