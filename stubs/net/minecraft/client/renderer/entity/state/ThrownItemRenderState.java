// Stand-in for Minecraft's ThrownItemRenderState: render state of a thrown item or fireball; adds nothing the mod reads.
package net.minecraft.client.renderer.entity.state;

public class ThrownItemRenderState extends EntityRenderState {
}
