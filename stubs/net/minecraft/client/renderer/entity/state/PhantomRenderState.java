// Stand-in for Minecraft's PhantomRenderState: render state of a phantom; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class PhantomRenderState extends LivingEntityRenderState {
}
