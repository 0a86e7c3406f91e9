// Stand-in for Minecraft's WitchRenderState: render state of a witch: entity id and held-item flags; plain fields.
package net.minecraft.client.renderer.entity.state;

public class WitchRenderState extends HoldingEntityRenderState {
    public int entityId;
    public boolean isHoldingItem;
    public boolean isHoldingPotion;
}
