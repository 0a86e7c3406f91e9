/*
 * Draws the outer wool coat over the woolie, using one sheep fur model and one texture per age,
 * both baked or built once. Sheared woolies get no wool at all. Invisible ones get only an outline
 * of the wool, and only when they appear glowing. Otherwise the chosen fur model is drawn as a
 * colored cutout from the same render state as the body.
 */
package net.cytetor.infernum.client.renderer.scorched_woolie;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.sheep.SheepFurModel;
import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public final class ScorchedWoolieWoolLayer
        extends RenderLayer<SheepRenderState, SheepModel> {

    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/scorched_woolie/scorched_woolie_wool.png"
    );

    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/scorched_woolie/scorched_woolie_wool_baby.png"
    );

    /**
     * Baked once in the constructor from the vanilla adult and baby wool layers, then picked per
     * frame by the state's baby flag.
     */
    private final EntityModel<SheepRenderState> adultModel;
    private final EntityModel<SheepRenderState> babyModel;

    public ScorchedWoolieWoolLayer(
            RenderLayerParent<SheepRenderState, SheepModel> renderer,
            EntityModelSet modelSet
    ) {
        super(renderer);

        this.adultModel = (EntityModel) new SheepFurModel(modelSet.bakeLayer(ModelLayers.SHEEP_WOOL));
        this.babyModel = (EntityModel) new SheepFurModel(modelSet.bakeLayer(ModelLayers.SHEEP_BABY_WOOL));
    }

    @Override
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int lightCoords,
            SheepRenderState state,
            float yRot,
            float xRot
    ) {
        // Checked before the invisibility branch, so a sheared woolie draws neither the outline
        // nor the normal wool.
        if (state.isSheared) {
            return;
        }

        // Model and texture are chosen by the same flag so they stay paired: a baby state gets
        // babyModel with BABY_TEXTURE, an adult gets adultModel with ADULT_TEXTURE.
        EntityModel<SheepRenderState> model = state.isBaby ? this.babyModel : this.adultModel;
        Identifier texture = state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;

        // An invisible woolie that is not glowing draws no wool. A glowing one submits the wool
        // model with an outline render type tinted by state.outlineColor.
        if (state.isInvisible) {
            if (state.appearsGlowing()) {
                submitNodeCollector.submitModel(
                        model,
                        state,
                        poseStack,
                        RenderTypes.outline(texture),
                        lightCoords,
                        LivingEntityRenderer.getOverlayCoords(state, 0.0F),
                        -16777216,
                        null,
                        state.outlineColor,
                        null
                );
            }
            // Returning here keeps the normal cutout pass below from drawing wool on an invisible
            // entity.
            return;
        }

        // The inherited helper draws the selected fur model with its texture in a cutout pass. It
        // is given the same state the body was drawn from.
        this.coloredCutoutModelCopyLayerRender(
                model,
                texture,
                poseStack,
                submitNodeCollector,
                lightCoords,
                state,
                -1,
                state.isBaby ? 1 : 0
        );
    }
}
