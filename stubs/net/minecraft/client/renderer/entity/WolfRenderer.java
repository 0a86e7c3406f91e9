// Stand-in for Minecraft's WolfRenderer: adult and baby wolf models with armour and collar layers;
// copies the wet shade.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.wolf.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.WolfArmorLayer;
import net.minecraft.client.renderer.entity.layers.WolfCollarLayer;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.wolf.Wolf;

public class WolfRenderer extends AgeableMobRenderer<Wolf, WolfRenderState, WolfModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/wolf/wolf.png");

    public WolfRenderer(EntityRendererProvider.Context context) {
        super(context, new WolfModel(context.bakeLayer(ModelLayers.WOLF)),
                new WolfModel(context.bakeLayer(ModelLayers.WOLF_BABY)), 0.5F);
        addLayer(new WolfArmorLayer(this, context.getModelSet(), context.getEquipmentRenderer()));
        addLayer(new WolfCollarLayer(this));
    }

    @Override
    public Identifier getTextureLocation(WolfRenderState state) {
        // Fixed here; Minecraft picks wild, tame or angry textures from the wolf's variant.
        return TEXTURE;
    }

    @Override
    public WolfRenderState createRenderState() {
        return new WolfRenderState();
    }

    @Override
    public void extractRenderState(Wolf entity, WolfRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Minecraft tints the model by this shade; nothing here reads it.
        state.wetShade = entity.getWetShade(partialTick);
    }
}
