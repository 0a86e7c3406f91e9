/*
 * Renders the ash ravager with the vanilla ravager model and one fixed texture, and a shadow
 * radius of 1.1. On each frame it turns the entity's stun, attack and roar tick counters into the
 * animation fields of the ravager render state.
 */
package net.cytetor.infernum.client.renderer.ash_ravager;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.ravager.RavagerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.RavagerRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;

import org.jspecify.annotations.NonNull;

public class AshRavagerRenderer extends MobRenderer<AshRavagerEntity, RavagerRenderState, RavagerModel> {
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/ash_ravager/ash_ravager.png");

    public AshRavagerRenderer(EntityRendererProvider.Context context) {
        super(context, new RavagerModel(context.bakeLayer(ModelLayers.RAVAGER)), 1.1F);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull RavagerRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public @NonNull RavagerRenderState createRenderState() {
        return new RavagerRenderState();
    }

    @Override
    public void extractRenderState(AshRavagerEntity entity, RavagerRenderState renderState, float partialTicks) {
        // The base mob fields are filled first, and the ravager-specific animation values are then
        // written on top of them.
        super.extractRenderState(entity, renderState, partialTicks);
        // The partial tick is subtracted to smooth the remaining ticks. For example, a stunned
        // tick of 5 at partialTicks 0.25 gives 4.75. A counter at or below zero gives 0, which
        // switches that animation off.
        renderState.stunnedTicksRemaining = entity.getStunnedTick() > 0.0F ? entity.getStunnedTick() - partialTicks : 0.0F;
        renderState.attackTicksRemaining = entity.getAttackTick() > 0.0F ? entity.getAttackTick() - partialTicks : 0.0F;
        if (entity.getRoarTick() > 0) {
            // The roar progress counts up across a 20-tick roar. A roar tick of 20 at partial 0
            // gives 0, and a roar tick of 10 at partial 0.5 gives 10.5/20 = 0.525. The value nears
            // 1 as the counter runs down.
            renderState.roarAnimation = (20 - entity.getRoarTick() + partialTicks) / 20.0F;
        } else {
            renderState.roarAnimation = 0.0F;
        }
    }
}
