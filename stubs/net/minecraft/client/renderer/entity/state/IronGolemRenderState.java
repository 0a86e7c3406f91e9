// Stand-in for Minecraft's IronGolemRenderState: render state of a iron golem; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class IronGolemRenderState extends LivingEntityRenderState {
}
