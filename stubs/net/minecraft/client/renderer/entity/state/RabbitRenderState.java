// Stand-in for Minecraft's RabbitRenderState: jump progress, toast flag and the hop/head-tilt animation states; plain fields.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.AnimationState;

public class RabbitRenderState extends LivingEntityRenderState {
    public float jumpCompletion;
    public boolean isToast;
    public final AnimationState hopAnimationState = new AnimationState();
    public final AnimationState idleHeadTiltAnimationState = new AnimationState();
}
