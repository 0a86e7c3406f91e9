// Stand-in for Minecraft's PandaRenderer: adult and baby panda models, vanilla texture id.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.panda.PandaModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.PandaRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.panda.Panda;

public class PandaRenderer extends AgeableMobRenderer<Panda, PandaRenderState, PandaModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/panda/panda.png");

    public PandaRenderer(EntityRendererProvider.Context context) {
        super(context, new PandaModel(context.bakeLayer(ModelLayers.PANDA)),
                new PandaModel(context.bakeLayer(ModelLayers.PANDA_BABY)), 0.9F);
    }

    @Override
    public Identifier getTextureLocation(PandaRenderState state) {
        // One texture for every panda here; Minecraft picks it by the panda's variant gene.
        return TEXTURE;
    }

    @Override
    public PandaRenderState createRenderState() {
        return new PandaRenderState();
    }
}
