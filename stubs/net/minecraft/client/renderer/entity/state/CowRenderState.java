// Stand-in for Minecraft's CowRenderState: render state of a cow; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class CowRenderState extends LivingEntityRenderState {
}
