// Stand-in for Minecraft's BoatRenderState: render state of a boat: under-water flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class BoatRenderState extends EntityRenderState {
    public boolean isUnderWater;
}
