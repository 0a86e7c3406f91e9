// Stand-in for Minecraft's FoxRenderer: adult and baby fox models; copies the sleeping flag.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.fox.FoxModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.FoxRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.fox.Fox;

public class FoxRenderer extends AgeableMobRenderer<Fox, FoxRenderState, FoxModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/fox/fox.png");

    public FoxRenderer(EntityRendererProvider.Context context) {
        super(context, new FoxModel(context.bakeLayer(ModelLayers.FOX)), new FoxModel(context.bakeLayer(ModelLayers.FOX_BABY)), 0.4F);
    }

    @Override
    public Identifier getTextureLocation(FoxRenderState state) {
        // Always fox.png; Minecraft picks the texture by fox type and by whether the fox sleeps.
        return TEXTURE;
    }

    @Override
    public FoxRenderState createRenderState() {
        return new FoxRenderState();
    }

    @Override
    public void extractRenderState(Fox entity, FoxRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isSleeping = entity.isSleeping();
    }
}
