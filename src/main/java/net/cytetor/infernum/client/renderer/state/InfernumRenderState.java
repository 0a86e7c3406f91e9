package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

/**
 * Enraged flag and the six action animations of the Infernum boss; the animation states are final
 * and only ever updated in place by the renderer.
 */
public class InfernumRenderState extends LivingEntityRenderState {
    /**
     * InfernumModel does not read this flag; it only travels in the state.
     */
    public boolean enraged;

    public final AnimationState roarAnimationState = new AnimationState();
    public final AnimationState sniffAnimationState = new AnimationState();
    public final AnimationState emergeAnimationState = new AnimationState();
    public final AnimationState diggingAnimationState = new AnimationState();
    /**
     * The only one of these six that InfernumModel turns into a clip.
     */
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState sonicBoomAnimationState = new AnimationState();
}
