// Stand-in for Minecraft's FoxRenderState: render state of a fox: sleeping flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class FoxRenderState extends HoldingEntityRenderState {
    public boolean isSleeping;
}
