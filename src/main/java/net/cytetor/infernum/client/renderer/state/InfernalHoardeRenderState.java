/*
 * Living-entity render state holding separate idle and attack animation states.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class InfernalHoardeRenderState extends LivingEntityRenderState {
    /**
     * Both are final and created with each state object, so callers update them in place and never
     * replace them.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
}
