// Stand-in for Minecraft's StriderRenderState: render state of a strider: suffocating (cold) flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class StriderRenderState extends LivingEntityRenderState {
    public boolean isSuffocating;
}
