// Stand-in for Minecraft's BatRenderState: render state of a bat; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class BatRenderState extends LivingEntityRenderState {
}
