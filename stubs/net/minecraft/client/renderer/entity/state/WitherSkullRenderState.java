// Stand-in for Minecraft's WitherSkullRenderState: render state of a wither skull; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class WitherSkullRenderState extends EntityRenderState {
}
