// Stand-in for Minecraft's WolfArmorLayer: would draw a wolf's body armour; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.animal.wolf.WolfModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.WolfRenderState;

public class WolfArmorLayer extends RenderLayer<WolfRenderState, WolfModel> {
    public WolfArmorLayer(RenderLayerParent<WolfRenderState, WolfModel> renderer, EntityModelSet modelSet,
            EquipmentLayerRenderer equipmentRenderer) {
        // The model set and equipment renderer are dropped here.
        super(renderer);
    }
}
