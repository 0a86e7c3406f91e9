/*
 * Living-entity render state holding idle and attack animation states, a moving flag and a
 * cold-variant flag.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public final class MagmaStriderRenderState extends LivingEntityRenderState {

    /**
     * Both animation states are final and created with each state object, so they are updated in
     * place rather than replaced.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();

    public boolean moving;

    /**
     * Whether the strider renders as its cold variant.
     */
    public boolean cold;

}
