/*
 * Renders the magma dolphin with the vanilla dolphin geometry in adult and baby forms plus a
 * carried-item layer. Each frame extractRenderState copies the held item, a moving flag and a
 * fluid flag into a DolphinRenderState, which the model and DolphinCarryingItemLayer then read,
 * while getTextureLocation picks the texture by the isBaby flag.
 */
package net.cytetor.infernum.client.renderer.magma_dolphin;

import net.minecraft.client.model.animal.dolphin.DolphinModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.DolphinCarryingItemLayer;
import net.minecraft.client.renderer.entity.state.DolphinRenderState;
import net.minecraft.client.renderer.entity.state.HoldingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.magma_dolphin.MagmaDolphinEntity;

import org.jspecify.annotations.NonNull;

public final class MagmaDolphinRenderer
        extends AgeableMobRenderer<MagmaDolphinEntity, DolphinRenderState, DolphinModel> {

    private static final Identifier ADULT_TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/magma_dolphin/magma_dolphin.png"
            );

    private static final Identifier BABY_TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/magma_dolphin/magma_dolphin_baby.png"
            );

    public MagmaDolphinRenderer(EntityRendererProvider.Context context) {
        // 0.7F is the shadow radius, passed after the adult and baby models.
        super(
                context,
                new DolphinModel(context.bakeLayer(ModelLayers.DOLPHIN)),
                new DolphinModel(context.bakeLayer(ModelLayers.DOLPHIN_BABY)),
                0.7F
        );

        // Renders the item the dolphin carries.
        this.addLayer(new DolphinCarryingItemLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(DolphinRenderState state) {
        // Baby dolphins get magma_dolphin_baby.png, matching the baby model AgeableMobRenderer
        // draws for them.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    public @NonNull DolphinRenderState createRenderState() {
        return new DolphinRenderState();
    }

    @Override
    public void extractRenderState(MagmaDolphinEntity entity, DolphinRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);

        // Fills the held-item fields that DolphinCarryingItemLayer draws from.
        HoldingEntityRenderState.extractHoldingEntityRenderState(
                entity,
                state,
                this.itemModelResolver
        );

        // Compares squared horizontal speed against 1.0E-7: a step of 0.001 blocks on x gives
        // 1.0E-6 and counts as moving, while 0.0001 gives 1.0E-8 and does not, so tiny drift reads
        // as still.
        state.isMoving = entity.getDeltaMovement().horizontalDistanceSqr() > 1.0E-7D;
        state.isInWater = entity.isInSupportedFluid();
    }
}
