/*
 * Draws the ember serpent with its custom model, baked from the mod's model layer, under one fixed
 * texture, with the glow layer on top. Each frame extractRenderState copies the serpent's
 * movement, lava and attack-animation values into an EmberSerpentRenderState, which the model and
 * the layer read in place of the entity.
 */
package net.cytetor.infernum.client.renderer.ember_serpent;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.ember_serpent.EmberSerpentModel;
import net.cytetor.infernum.client.renderer.state.EmberSerpentRenderState;
import net.cytetor.infernum.entity.custom.ember_serpent.EmberSerpentEntity;

import org.jspecify.annotations.NonNull;

public final class EmberSerpentRenderer extends MobRenderer<EmberSerpentEntity, EmberSerpentRenderState, EmberSerpentModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/ember_serpent/ember_serpent.png"
    );

    public EmberSerpentRenderer(EntityRendererProvider.Context context) {
        // 0.9F is the shadow radius.
        super(context, new EmberSerpentModel(context.bakeLayer(ModModelLayers.EMBER_SERPENT)), 0.9F);
        this.addLayer(new EmberSerpentGlowLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull EmberSerpentRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public EmberSerpentRenderState createRenderState() {
        return new EmberSerpentRenderState();
    }

    public void extractRenderState(EmberSerpentEntity emberSerpent, EmberSerpentRenderState renderState, float partialTicks) {
        super.extractRenderState(emberSerpent, renderState, partialTicks);
        // Compares the squared horizontal speed with 1.0e-6, which is a speed above 0.001 blocks
        // per tick, so tiny drift does not count as moving; vertical motion is ignored, so a
        // serpent sinking straight down counts as still.
        renderState.moving = emberSerpent.getDeltaMovement().horizontalDistanceSqr() > 1.0e-6D;
        renderState.inLava = emberSerpent.isInLava();
        // partialTicks is passed on so the attack progress is interpolated between game ticks and
        // the animation stays smooth at high frame rates.
        renderState.attackProgress = emberSerpent.getAttackAnimationProgress(partialTicks);
    }
}
