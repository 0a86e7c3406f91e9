// Stand-in for Minecraft's ArrowRenderState: render state of an arrow; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {
}
