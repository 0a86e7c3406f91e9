// Stand-in for Minecraft's WolfCollarLayer: would draw a tame wolf's collar; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.animal.wolf.WolfModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.WolfRenderState;

public class WolfCollarLayer extends RenderLayer<WolfRenderState, WolfModel> {
    public WolfCollarLayer(RenderLayerParent<WolfRenderState, WolfModel> renderer) {
        super(renderer);
    }
}
