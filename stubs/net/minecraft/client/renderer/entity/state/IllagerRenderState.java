// Stand-in for Minecraft's IllagerRenderState: render state of an illager: aggression flag; plain fields.
package net.minecraft.client.renderer.entity.state;

public class IllagerRenderState extends ArmedEntityRenderState {
    public boolean isAggressive;
}
