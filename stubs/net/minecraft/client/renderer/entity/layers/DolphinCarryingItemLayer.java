// Stand-in for Minecraft's DolphinCarryingItemLayer: would draw the item a dolphin carries; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.animal.dolphin.DolphinModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.DolphinRenderState;

public class DolphinCarryingItemLayer extends RenderLayer<DolphinRenderState, DolphinModel> {
    public DolphinCarryingItemLayer(RenderLayerParent<DolphinRenderState, DolphinModel> renderer) {
        super(renderer);
    }
}
