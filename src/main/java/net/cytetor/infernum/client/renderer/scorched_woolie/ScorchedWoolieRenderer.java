/*
 * Renders the scorched woolie with vanilla sheep adult and baby models, choosing the body texture
 * by age, and stacks an undercoat layer and an outer wool layer on top. Each frame the entity's
 * eating-head scales, sheared state, wool color and name check are copied into a SheepRenderState
 * that the body model and both layers read from. The 0.7F is the shadow radius passed to the
 * ageable renderer.
 */
package net.cytetor.infernum.client.renderer.scorched_woolie;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.sheep.BabySheepModel;
import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.scorched_woolie.ScorchedWoolieEntity;

import org.jspecify.annotations.NonNull;

public final class ScorchedWoolieRenderer
        extends AgeableMobRenderer<ScorchedWoolieEntity, SheepRenderState, SheepModel> {

    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/scorched_woolie/scorched_woolie.png"
    );

    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/scorched_woolie/scorched_woolie_baby.png"
    );

    public ScorchedWoolieRenderer(EntityRendererProvider.Context context) {
        // Both models are baked from the vanilla sheep layers, and AgeableMobRenderer switches
        // between them from the state's baby flag.
        super(
                context,
                (EntityModel) new SheepModel(context.bakeLayer(ModelLayers.SHEEP)),
                (EntityModel) new BabySheepModel(context.bakeLayer(ModelLayers.SHEEP_BABY)),
                0.7F
        );

        // Undercoat is added before the outer wool layer.
        this.addLayer(new ScorchedWoolieWoolUndercoatLayer(this, context.getModelSet()));
        // Each layer receives the context's model set so it can bake its own fur models rather
        // than sharing the body models.
        this.addLayer(new ScorchedWoolieWoolLayer(this, context.getModelSet()));
    }

    @Override
    public @NonNull Identifier getTextureLocation(SheepRenderState state) {
        // isBaby is filled in by the superclass during extractRenderState, so the texture choice
        // and the model choice agree.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    public @NonNull SheepRenderState createRenderState() {
        return new SheepRenderState();
    }

    @Override
    public void extractRenderState(
            ScorchedWoolieEntity entity,
            SheepRenderState state,
            float partialTicks
    ) {
        // The superclass fills the shared living-entity fields first, including isBaby and
        // isInvisible, which both wool layers test.
        super.extractRenderState(entity, state, partialTicks);

        state.headEatAngleScale = entity.getHeadEatAngleScale(partialTicks);
        state.headEatPositionScale = entity.getHeadEatPositionScale(partialTicks);
        // Both wool layers return early when this is true, so a sheared woolie shows only its body
        // texture.
        state.isSheared = entity.isSheared();
        state.woolColor = entity.getColor();
        // The flag is set only when the entity's custom name matches "jeb_", checked each frame.
        state.isJebSheep = checkMagicName(entity, "jeb_");
    }
}
