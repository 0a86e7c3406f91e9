// Stand-in for Minecraft's ZombieRenderState: render state of a zombie: aggression and conversion flags; plain fields.
package net.minecraft.client.renderer.entity.state;

public class ZombieRenderState extends HumanoidRenderState {
    public boolean isAggressive;
    public boolean isConverting;
}
