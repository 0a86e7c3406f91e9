/*
 * Draws an undercoat under the outer wool for adult woolies only, with a single fur model baked
 * from the vanilla undercoat layer and one texture. It draws nothing for invisible, baby or
 * sheared states. Unlike the outer wool layer it has no outline pass.
 */
package net.cytetor.infernum.client.renderer.scorched_woolie;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.sheep.SheepFurModel;
import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.resources.Identifier;

public final class ScorchedWoolieWoolUndercoatLayer
        extends RenderLayer<SheepRenderState, SheepModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/scorched_woolie/scorched_woolie_undercoat.png"
    );

    /**
     * Built once in the constructor. There is no baby counterpart, which is why babies are
     * excluded below.
     */
    private final EntityModel<SheepRenderState> model;

    public ScorchedWoolieWoolUndercoatLayer(
            RenderLayerParent<SheepRenderState, SheepModel> renderer,
            EntityModelSet modelSet
    ) {
        super(renderer);

        this.model = (EntityModel) new SheepFurModel(modelSet.bakeLayer(ModelLayers.SHEEP_WOOL_UNDERCOAT));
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
        // Invisible states return here too, so a glowing invisible woolie outlines only its outer
        // wool and never the undercoat.
        if (state.isInvisible || state.isBaby || state.isSheared) {
            return;
        }

        // The renderer adds this layer before the outer wool, so this cutout is submitted first
        // for the same state.
        this.coloredCutoutModelCopyLayerRender(
                this.model,
                TEXTURE,
                poseStack,
                submitNodeCollector,
                lightCoords,
                state,
                -1,
                1
        );
    }
}
