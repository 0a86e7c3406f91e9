// Stand-in for Minecraft's CamelRenderer: adult and baby camel models, vanilla texture id.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.camel.CamelModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.CamelRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.camel.Camel;

/**
 * Nothing camel-specific is copied; Minecraft also fills the saddle, riding flag and sit, idle and
 * dash animations.
 */
public class CamelRenderer extends AgeableMobRenderer<Camel, CamelRenderState, CamelModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/camel/camel.png");

    public CamelRenderer(EntityRendererProvider.Context context) {
        super(context, new CamelModel(context.bakeLayer(ModelLayers.CAMEL)),
                new CamelModel(context.bakeLayer(ModelLayers.CAMEL_BABY)), 0.7F);
    }

    @Override
    public Identifier getTextureLocation(CamelRenderState state) {
        return TEXTURE;
    }

    @Override
    public CamelRenderState createRenderState() {
        return new CamelRenderState();
    }
}
