/*
 * Renders the infernum mob with its own baked model and a single fixed texture, passing a shadow
 * radius of 1 to MobRenderer. Each extraction copies the enraged flag and six animation states
 * from the entity into the render state handed to the model.
 */
package net.cytetor.infernum.client.renderer.infernum;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.infernum.InfernumModel;
import net.cytetor.infernum.client.renderer.state.InfernumRenderState;
import net.cytetor.infernum.entity.custom.infernum.InfernumEntity;

public class InfernumRenderer extends MobRenderer<InfernumEntity, InfernumRenderState, InfernumModel> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernum/infernum.png");

    public InfernumRenderer(EntityRendererProvider.Context context) {
        super(context, new InfernumModel(context.bakeLayer(ModModelLayers.INFERNUM)), 1F);
    }

    @Override
    public Identifier getTextureLocation(InfernumRenderState state) {
        return TEXTURE;
    }

    @Override
    public InfernumRenderState createRenderState() {
        return new InfernumRenderState();
    }

    @Override
    public void extractRenderState(InfernumEntity entity, InfernumRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Read from the entity each frame, so the state always shows the current enraged status.
        state.enraged = entity.isEnraged();

        // Each animation state is copied into its matching field rather than shared, so the render
        // state keeps its own snapshot of every animation. A new animation on the entity needs a
        // field in InfernumRenderState and a line here.
        state.roarAnimationState.copyFrom(entity.roarAnimationState);
        state.sniffAnimationState.copyFrom(entity.sniffAnimationState);
        state.emergeAnimationState.copyFrom(entity.emergeAnimationState);
        state.diggingAnimationState.copyFrom(entity.diggingAnimationState);
        state.attackAnimationState.copyFrom(entity.attackAnimationState);
        state.sonicBoomAnimationState.copyFrom(entity.sonicBoomAnimationState);

    }

}
