/*
 * Renders the infernal beast with its own baked model and swaps to a rage texture while it is
 * enraged. Each frame extractRenderState copies the rage flag and the attack progress from the
 * entity into an InfernalBeastRenderState. getTextureLocation then reads the rage flag from that
 * state instead of from the entity.
 */
package net.cytetor.infernum.client.renderer.infernal_beast;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.infernal_beast.InfernalBeastModel;
import net.cytetor.infernum.client.renderer.state.InfernalBeastRenderState;
import net.cytetor.infernum.entity.custom.infernal_beast.InfernalBeastEntity;

import org.jspecify.annotations.NonNull;

public class InfernalBeastRenderer extends MobRenderer<InfernalBeastEntity, InfernalBeastRenderState, InfernalBeastModel> {

    private static final Identifier NORMAL_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_beast/infernal_beast.png");
    private static final Identifier RAGE_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_beast/infernal_beast_rage.png");

    public InfernalBeastRenderer(EntityRendererProvider.Context context) {
        // The 0.9F is the shadow radius.
        super(context, new InfernalBeastModel(
                context.bakeLayer(ModModelLayers.INFERNAL_BEAST)),
                0.9F
        );
    }


    @Override
    public @NonNull Identifier getTextureLocation(InfernalBeastRenderState state) {
        // An enraged beast shows the rage texture; a calm one shows the normal texture.
        return state.enraged ? RAGE_TEXTURE : NORMAL_TEXTURE;
    }

    @Override
    public @NonNull InfernalBeastRenderState createRenderState() {
        return new InfernalBeastRenderState();
    }

    @Override
    public void extractRenderState(
            @NonNull InfernalBeastEntity entity,
            @NonNull InfernalBeastRenderState state,
            float partialTick) {
        // The base pass fills the shared mob fields before the beast-specific ones are added.
        super.extractRenderState(entity, state, partialTick);
        state.enraged = entity.isEnraged();
        // Passing partialTick lets the entity report progress between ticks, at the same moment
        // the frame is drawn.
        state.attackTime = entity.getAttackAnimationProgress(partialTick);
    }
}
