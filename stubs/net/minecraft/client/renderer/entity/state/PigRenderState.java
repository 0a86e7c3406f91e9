// Stand-in for Minecraft's PigRenderState: render state of a pig: the saddle stack; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class PigRenderState extends LivingEntityRenderState {
    public ItemStack saddle = ItemStack.EMPTY;
}
