// Stand-in for Minecraft's StriderRenderer: adult and baby strider models; copies the suffocating flag.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.strider.StriderModel;
import net.minecraft.client.renderer.entity.state.StriderRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Strider;

public class StriderRenderer extends AgeableMobRenderer<Strider, StriderRenderState, StriderModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/strider/strider.png");

    public StriderRenderer(EntityRendererProvider.Context context) {
        super(context, new StriderModel(context.bakeLayer(ModelLayers.STRIDER)),
                new StriderModel(context.bakeLayer(ModelLayers.STRIDER_BABY)), 0.5F);
    }

    @Override
    public Identifier getTextureLocation(StriderRenderState state) {
        // Minecraft returns a cold texture while the strider is suffocating; here the one texture
        // is returned regardless.
        return TEXTURE;
    }

    @Override
    public StriderRenderState createRenderState() {
        return new StriderRenderState();
    }

    @Override
    public void extractRenderState(Strider entity, StriderRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isSuffocating = entity.isSuffocating();
    }
}
