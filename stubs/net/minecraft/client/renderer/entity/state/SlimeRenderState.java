// Stand-in for Minecraft's SlimeRenderState: render state of a slime; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class SlimeRenderState extends LivingEntityRenderState {
}
