// Stand-in for Minecraft's SkeletonRenderState: render state of a skeleton; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState extends HumanoidRenderState {
}
