// Stand-in for Minecraft's CatRenderState: render state of a cat; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class CatRenderState extends LivingEntityRenderState {
}
