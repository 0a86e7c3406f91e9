// Stand-in for Minecraft's SheepRenderState: render state of a sheep: head-eat scales, wool colour, shorn and jeb_ flags; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.DyeColor;

public class SheepRenderState extends LivingEntityRenderState {
    public float headEatPositionScale;
    public float headEatAngleScale;
    public boolean isSheared;
    public boolean isJebSheep;
    public DyeColor woolColor = DyeColor.WHITE;
}
