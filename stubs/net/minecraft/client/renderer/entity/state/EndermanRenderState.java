// Stand-in for Minecraft's EndermanRenderState: render state of an enderman: creepy flag and the carried block to draw; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.block.BlockModelRenderState;

public class EndermanRenderState extends HumanoidRenderState {
    public boolean isCreepy;
    public final BlockModelRenderState carriedBlock = new BlockModelRenderState();
}
