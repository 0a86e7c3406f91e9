// Stand-in for Minecraft's BeeRenderState: roll, stinger, ground, anger and nectar flags of a bee; plain fields.
package net.minecraft.client.renderer.entity.state;

public class BeeRenderState extends LivingEntityRenderState {
    public float rollAmount;
    public boolean hasStinger = true;
    public boolean isOnGround;
    public boolean isAngry;
    public boolean hasNectar;
}
