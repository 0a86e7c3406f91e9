// Stand-in for Minecraft's RavagerRenderState: render state of a ravager: stun, attack and roar timers; plain fields.
package net.minecraft.client.renderer.entity.state;

public class RavagerRenderState extends LivingEntityRenderState {
    public float stunnedTicksRemaining;
    public float attackTicksRemaining;
    public float roarAnimation;
}
