/*
 * Living-entity render state with tamed and sitting flags and its own attack animation state.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

public class InfernalEyeRenderState extends LivingEntityRenderState {
    public boolean tamed;
    public boolean orderedToSit;

    /**
     * Final and created with each state object, so it is updated in place and never replaced.
     */
    public final AnimationState attackAnimationState = new AnimationState();
}
