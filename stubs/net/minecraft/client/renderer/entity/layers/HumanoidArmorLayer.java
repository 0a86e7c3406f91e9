// Stand-in for Minecraft's HumanoidArmorLayer: would draw worn armour on adult/baby armour models;
// draws nothing.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidArmorLayer<S extends HumanoidRenderState, M extends HumanoidModel<S>, A extends HumanoidModel<S>>
        extends RenderLayer<S, M> {
    /**
     * Every argument but renderer is ignored; Minecraft uses them to draw armour.
     */
    public HumanoidArmorLayer(RenderLayerParent<S, M> renderer, ArmorModelSet<A> modelSet, ArmorModelSet<A> babyModelSet,
            EquipmentLayerRenderer equipmentRenderer) {
        super(renderer);
    }
}
