// Stand-in for Minecraft's VexRenderState: render state of a vex: charging flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class VexRenderState extends ArmedEntityRenderState {
    public boolean isCharging;
}
