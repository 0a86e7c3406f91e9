// Stand-in for Minecraft's SimpleEquipmentLayer: would draw the equipment item the getter picks from
// the state (saddle, body armour) on an equipment model; draws nothing.
package net.minecraft.client.renderer.entity.layers;

import java.util.function.Function;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.item.ItemStack;
import org.jspecify.annotations.Nullable;

public class SimpleEquipmentLayer<S extends LivingEntityRenderState, RM extends EntityModel<? super S>, EM extends EntityModel<? super S>>
        extends RenderLayer<S, RM> {
    public SimpleEquipmentLayer(RenderLayerParent<S, RM> renderer, EquipmentLayerRenderer equipmentRenderer,
            EquipmentClientInfo.LayerType layer, Function<S, ItemStack> itemGetter, EM adultModel, @Nullable EM babyModel) {
        // Only the renderer reaches the base class; the other arguments are dropped, while
        // Minecraft's layer keeps them to draw.
        super(renderer);
    }
}
