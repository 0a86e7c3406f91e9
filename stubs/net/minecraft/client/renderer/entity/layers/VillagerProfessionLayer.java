// Stand-in for Minecraft's VillagerProfessionLayer: would draw the type and profession overlays of a
// villager-like mob; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerLikeModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.VillagerDataHolderRenderState;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Ignores every argument but the parent renderer and draws no overlays, unlike Minecraft's layer.
 */
public class VillagerProfessionLayer<S extends LivingEntityRenderState & VillagerDataHolderRenderState, M extends EntityModel<S> & VillagerLikeModel>
        extends RenderLayer<S, M> {
    public VillagerProfessionLayer(RenderLayerParent<S, M> renderer, ResourceManager resourceManager, String entityType,
            M noHatModel, M noHatBabyModel) {
        super(renderer);
    }
}
