// Stand-in for Minecraft's UndeadRenderState: render state of an undead humanoid; adds nothing.
package net.minecraft.client.renderer.entity.state;

public class UndeadRenderState extends HumanoidRenderState {
}
