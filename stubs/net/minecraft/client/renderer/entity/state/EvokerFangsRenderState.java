// Stand-in for Minecraft's EvokerFangsRenderState: render state of evoker fangs; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class EvokerFangsRenderState extends EntityRenderState {
}
