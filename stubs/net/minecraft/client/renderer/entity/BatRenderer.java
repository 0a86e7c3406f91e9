// Stand-in for Minecraft's BatRenderer: the bat model, vanilla texture id.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.bat.BatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.BatRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ambient.Bat;

/**
 * Unlike Minecraft, nothing here sets the bat's resting flag or its flying and resting animations.
 */
public class BatRenderer extends MobRenderer<Bat, BatRenderState, BatModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/bat.png");

    public BatRenderer(EntityRendererProvider.Context context) {
        super(context, new BatModel(context.bakeLayer(ModelLayers.BAT)), 0.25F);
    }

    @Override
    public Identifier getTextureLocation(BatRenderState state) {
        return TEXTURE;
    }

    @Override
    public BatRenderState createRenderState() {
        return new BatRenderState();
    }
}
