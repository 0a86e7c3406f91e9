// Stand-in for Minecraft's WolfRenderState: render state of a wolf: wet shade (1 = dry); plain fields.
package net.minecraft.client.renderer.entity.state;

public class WolfRenderState extends LivingEntityRenderState {
    public float wetShade = 1.0F;
}
