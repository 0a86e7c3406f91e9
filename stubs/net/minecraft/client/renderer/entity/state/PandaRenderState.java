// Stand-in for Minecraft's PandaRenderState: render state of a panda; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class PandaRenderState extends LivingEntityRenderState {
}
