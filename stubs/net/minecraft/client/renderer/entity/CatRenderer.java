// Stand-in for Minecraft's CatRenderer: adult and baby cat models, vanilla texture id.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.feline.CatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.CatRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.feline.Cat;

public class CatRenderer extends AgeableMobRenderer<Cat, CatRenderState, CatModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/cat/tabby.png");

    public CatRenderer(EntityRendererProvider.Context context) {
        super(context, new CatModel(context.bakeLayer(ModelLayers.CAT)),
                new CatModel(context.bakeLayer(ModelLayers.CAT_BABY)), 0.4F);
    }

    @Override
    public Identifier getTextureLocation(CatRenderState state) {
        // Always the tabby texture; Minecraft returns the texture of the cat's variant, held in
        // its render state.
        return TEXTURE;
    }

    @Override
    public CatRenderState createRenderState() {
        return new CatRenderState();
    }
}
