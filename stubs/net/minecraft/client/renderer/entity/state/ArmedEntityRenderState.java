// Stand-in for Minecraft's ArmedEntityRenderState: render state of an entity that holds items.
package net.minecraft.client.renderer.entity.state;

public class ArmedEntityRenderState extends LivingEntityRenderState {
}
