// Stand-in for Minecraft's CamelRenderState: render state of a camel; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class CamelRenderState extends LivingEntityRenderState {
}
