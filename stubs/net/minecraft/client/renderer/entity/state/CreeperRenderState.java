// Stand-in for Minecraft's CreeperRenderState: render state of a creeper; holds the powered flag.
package net.minecraft.client.renderer.entity.state;

public class CreeperRenderState extends LivingEntityRenderState {
    public boolean isPowered;
}
