// Stand-in for Minecraft's GhastRenderState: render state of a ghast: charging (shooting) flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class GhastRenderState extends LivingEntityRenderState {
    public boolean isCharging;
}
