// Stand-in for Minecraft's ChickenRenderState: render state of a chicken; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class ChickenRenderState extends LivingEntityRenderState {
}
