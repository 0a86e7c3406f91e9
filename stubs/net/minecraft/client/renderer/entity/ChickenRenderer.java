// Stand-in for Minecraft's ChickenRenderer: adult and baby chicken models, vanilla texture id.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.chicken.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.ChickenRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.chicken.Chicken;

public class ChickenRenderer extends AgeableMobRenderer<Chicken, ChickenRenderState, ChickenModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/chicken/temperate_chicken.png");

    public ChickenRenderer(EntityRendererProvider.Context context) {
        super(context, new ChickenModel(context.bakeLayer(ModelLayers.CHICKEN)),
                new ChickenModel(context.bakeLayer(ModelLayers.CHICKEN_BABY)), 0.3F);
    }

    /**
     * Always the temperate texture; Minecraft uses the chicken's variant, and it also copies wing
     * flap values, which this stub skips.
     */
    @Override
    public Identifier getTextureLocation(ChickenRenderState state) {
        return TEXTURE;
    }

    @Override
    public ChickenRenderState createRenderState() {
        return new ChickenRenderState();
    }
}
