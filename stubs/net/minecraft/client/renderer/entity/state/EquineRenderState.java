// Stand-in for Minecraft's EquineRenderState: render state of a horse-like mob: saddle and body armour stacks; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

public class EquineRenderState extends LivingEntityRenderState {
    public ItemStack saddle = ItemStack.EMPTY;
    public ItemStack bodyArmorItem = ItemStack.EMPTY;
}
