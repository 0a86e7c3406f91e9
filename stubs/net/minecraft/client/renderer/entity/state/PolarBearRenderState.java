// Stand-in for Minecraft's PolarBearRenderState: render state of a polar bear: standing scale; plain fields.
package net.minecraft.client.renderer.entity.state;

public class PolarBearRenderState extends LivingEntityRenderState {
    public float standScale;
}
