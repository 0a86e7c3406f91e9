// Stand-in for Minecraft's CreeperPowerLayer: while the creeper is powered, submits the armour model
// with the swirl texture; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.creeper.CreeperModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class CreeperPowerLayer extends RenderLayer<CreeperRenderState, CreeperModel> {
    private static final Identifier POWER_LOCATION = Identifier.withDefaultNamespace("textures/entity/creeper/creeper_armor.png");
    private final CreeperModel model;

    public CreeperPowerLayer(RenderLayerParent<CreeperRenderState, CreeperModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new CreeperModel(modelSet.bakeLayer(ModelLayers.CREEPER_ARMOR));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, CreeperRenderState state, float yRot, float xRot) {
        if (state.isPowered) {
            model.setupAnim(state);
            // Minecraft uses a scrolling energy-swirl render type offset by age; here it is a
            // plain translucent one.
            collector.order(1).submitModel(model, state, poseStack, RenderTypes.entityTranslucent(getTextureLocation()),
                    lightCoords, 0, state.outlineColor, null);
        }
    }

    protected Identifier getTextureLocation() {
        return POWER_LOCATION;
    }
}
