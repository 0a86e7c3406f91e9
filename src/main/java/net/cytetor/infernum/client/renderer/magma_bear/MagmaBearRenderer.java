/*
 * Renders the magma bear with the polar bear geometry, switching between an adult and a baby model
 * and texture by the isBaby flag in the shared PolarBearRenderState. AgeableMobRenderer chooses
 * which baked model to draw, getTextureLocation picks the matching texture, and extractRenderState
 * adds the standing scale on top of the fields the superclass fills.
 */
package net.cytetor.infernum.client.renderer.magma_bear;

import net.minecraft.client.model.animal.polarbear.PolarBearModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.PolarBearRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.magma_bear.MagmaBearEntity;

import org.jspecify.annotations.NonNull;

public final class MagmaBearRenderer
        extends AgeableMobRenderer<MagmaBearEntity, PolarBearRenderState, PolarBearModel> {

    private static final Identifier ADULT_TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/magma_bear/magma_bear.png"
            );

    private static final Identifier BABY_TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/magma_bear/magma_bear_baby.png"
            );

    public MagmaBearRenderer(EntityRendererProvider.Context context) {
        // Arguments are the adult model, the baby model, then a 0.9F shadow radius.
        super(
                context,
                new PolarBearModel(context.bakeLayer(ModelLayers.POLAR_BEAR)),
                new PolarBearModel(context.bakeLayer(ModelLayers.POLAR_BEAR_BABY)),
                0.9F
        );
    }

    @Override
    public @NonNull Identifier getTextureLocation(PolarBearRenderState state) {
        // Example: a baby bear gets magma_bear_baby.png, so the texture stays matched to the
        // smaller baby model.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    public @NonNull PolarBearRenderState createRenderState() {
        return new PolarBearRenderState();
    }

    @Override
    public void extractRenderState(MagmaBearEntity entity, PolarBearRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Taken from the entity at partialTick; PolarBearModel reads standScale to rear the bear
        // up onto its hind legs.
        state.standScale = entity.getStandingAnimationScale(partialTick);
    }
}
