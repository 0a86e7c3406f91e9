// Stand-in for Minecraft's HoldingEntityRenderState: render state of a mob that shows a held item; item models are not resolved here.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.LivingEntity;

public class HoldingEntityRenderState extends LivingEntityRenderState {
    /**
     * Empty here, so the state keeps no held item; Minecraft's fills it from the entity.
     */
    public static void extractHoldingEntityRenderState(LivingEntity entity, HoldingEntityRenderState state, ItemModelResolver itemModelResolver) {
    }
}
