/*
 * Renders the Malfuryx with its own model baked from the mod's model layer, a 0.55 shadow radius,
 * a fixed texture and the eyes layer. For each frame a MalfuryxRenderState is filled first with
 * the parent's common living-entity fields. It then gets the attack progress and the dictator flag
 * copied from the entity.
 */
package net.cytetor.infernum.client.renderer.malfuryx;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.malfuryx.MalfuryxModel;
import net.cytetor.infernum.client.renderer.state.MalfuryxRenderState;
import net.cytetor.infernum.entity.custom.MalfuryxEntity;

import org.jspecify.annotations.NonNull;

public class MalfuryxRenderer
        extends MobRenderer<MalfuryxEntity, MalfuryxRenderState, MalfuryxModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/malfuryx/malfuryx.png");

    public MalfuryxRenderer(EntityRendererProvider.Context context) {
        super(context,
                new MalfuryxModel(context.bakeLayer(ModModelLayers.MALFURYX)),
                0.55F);

        // The eyes layer takes this renderer as its parent, so it draws the same model instance
        // after the base pass.
        this.addLayer(new MalfuryxEyesLayer(this));
    }

    @Override
    public @NonNull MalfuryxRenderState createRenderState() {
        return new MalfuryxRenderState();
    }

    @Override
    public void extractRenderState(MalfuryxEntity entity, MalfuryxRenderState state, float partialTick) {
        // The parent fills the shared fields first, and the two lines after add the
        // Malfuryx-specific values on top; partialTick is passed through so the attack progress
        // matches the frame being drawn.
        super.extractRenderState(entity, state, partialTick);
        state.attackTime = entity.getAttackAnimationProgress(partialTick);
        state.dictatorMode = entity.isDictatorMode();
    }

    @Override
    public Identifier getTextureLocation(MalfuryxRenderState state) {
        return TEXTURE;
    }
}
