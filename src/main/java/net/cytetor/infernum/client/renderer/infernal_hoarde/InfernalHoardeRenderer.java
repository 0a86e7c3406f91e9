/*
 * Renders the hoarde mob with a model baked from the mod's own layer, one fixed texture and a
 * shadow radius of 0.7. On each extraction the base renderer fills the state's common fields
 * first. The override then copies the entity's idle and attack animation states into the state, so
 * the model can play them from the state alone.
 */
package net.cytetor.infernum.client.renderer.infernal_hoarde;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.infernal_hoarde.InfernalHoardeModel;
import net.cytetor.infernum.client.renderer.state.InfernalHoardeRenderState;
import net.cytetor.infernum.entity.custom.infernal_horade.InfernalHoardeEntity;

import org.jspecify.annotations.NonNull;

public class InfernalHoardeRenderer extends MobRenderer<InfernalHoardeEntity, InfernalHoardeRenderState, InfernalHoardeModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_hoarde/infernal_hoarde.png");

    public InfernalHoardeRenderer(EntityRendererProvider.Context context) {
        super(context, new InfernalHoardeModel(context.bakeLayer(ModModelLayers.INFERNAL_HOARDE)), 0.7F);
    }

    @Override
    public @NonNull InfernalHoardeRenderState createRenderState() {
        return new InfernalHoardeRenderState();
    }

    @Override
    public void extractRenderState(@NonNull InfernalHoardeEntity entity, @NonNull InfernalHoardeRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The render state is a separate object from the entity, so both animation timelines are
        // copied into it here rather than read from the entity while drawing.
        state.idleAnimationState.copyFrom(entity.idleAnimationState);
        state.attackAnimationState.copyFrom(entity.attackAnimationState);

    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull InfernalHoardeRenderState state) {
        // The state is ignored, so every hoarde uses this same texture whatever its age or pose.
        return TEXTURE;
    }
}
