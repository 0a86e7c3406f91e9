/*
 * Draws the queen fire bee with its own model baked from the mod layer, a single texture and the
 * eyes layer, while reusing the vanilla BeeRenderState. The renderer extends MobRenderer directly,
 * so extractRenderState itself copies the bee-specific fields from the queen entity after the
 * shared mob fields are filled. Those fields are roll, stinger, grounded, angry and nectar, and
 * the model reads them for its pose.
 */
package net.cytetor.infernum.client.renderer.fire_bee;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.queen_fire_bee.QueenFireBeeModel;
import net.cytetor.infernum.entity.custom.fire_bee.QueenFireBeeEntity;

import org.jspecify.annotations.NonNull;

public class QueenFireBeeRenderer
        extends MobRenderer<QueenFireBeeEntity, BeeRenderState, QueenFireBeeModel>{

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/queen_fire_bee/queen_fire_bee.png"
    );

    public QueenFireBeeRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new QueenFireBeeModel(context.bakeLayer(ModModelLayers.QUEEN_FIRE_BEE)),
                0.55F
        );
        this.addLayer(new QueenFireBeeEyesLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull BeeRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public @NonNull BeeRenderState createRenderState() {
        return new BeeRenderState();
    }

    @Override
    public void extractRenderState(
            @NonNull QueenFireBeeEntity entity,
            @NonNull BeeRenderState renderState,
            float partialTicks
    ) {
        super.extractRenderState(entity, renderState, partialTicks);
        // Interpolated with partialTicks so the body roll changes smoothly between game ticks.
        renderState.rollAmount = entity.getRollAmount(partialTicks);
        // Inverted from hasStung, so the stinger is drawn until the queen has stung and hidden
        // after.
        renderState.hasStinger = !entity.hasStung();
        // Counts as grounded only when the queen is on the ground and her squared horizontal speed
        // is below 1.0e-7, a speed of roughly 0.0003 blocks per tick, so a queen walking along the
        // ground is not treated as grounded.
        renderState.isOnGround = entity.onGround() && entity.getDeltaMovement().horizontalDistanceSqr() < 1.0e-7D;
        renderState.isAngry = entity.isAngry();
        renderState.hasNectar = entity.hasNectar();
    }
}
