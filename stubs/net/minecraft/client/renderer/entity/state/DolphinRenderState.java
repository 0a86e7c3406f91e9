// Stand-in for Minecraft's DolphinRenderState: render state of a dolphin: moving flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class DolphinRenderState extends HoldingEntityRenderState {
    public boolean isMoving;
}
