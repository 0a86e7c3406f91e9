/*
 * Defines three keyframe animations for a model with a head, body, four legs and a four-segment
 * tail: a one-second idle loop, a one-second walk loop and a 0.8-second attack that plays once.
 * All keyframes are linear and are built through two factories that wrap Minecraft's Keyframe, one
 * for offsets and one for rotations in degrees. Two channel helpers then wrap those keyframes into
 * position or rotation channels. The attack is assembled from two recoil helpers that share one
 * four-keyframe timeline, so every bone in it moves out, holds and returns in step. Each constant
 * is built once, when the class initializes.
 */
package net.cytetor.infernum.client.animation.pyerling_wyrn;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Only a holder for shared static constants and private builders.
 */
public final class PyerlingWyrnAnimations {
    /**
     * Private so the class cannot be instantiated.
     */
    private PyerlingWyrnAnimations() {
    }

    /**
     * Each tail segment sways side to side, with an x offset and a y rotation that peak with
     * opposite signs at 0.25 and 0.75 s and pass through zero at 0, 0.5 and 1.0 s. Zero at both
     * ends lets the loop wrap without a jump. Because the keyframes are linear, the value at 0.125
     * s is exactly halfway; for example, the tail x offset is -0.55 there, half of -1.1. The
     * segments sway by different amounts, from 7.5 to 15 degrees, and tail4 has the largest offset
     * at -10.9.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(1.0F)
            .looping()
            .addAnimation("tail", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -1.1F, 0.0F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 1.1F, 0.0F, 0.2F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -7.5F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 10.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail2", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -6.9F, 0.0F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 6.7F, 0.0F, 0.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail2", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -12.5F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 10.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail3", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -3.7F, 0.0F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 3.9F, 0.0F, 0.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail3", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -10.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 10.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail4", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -10.9F, 0.0F, -0.3F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 10.0F, 0.0F, -0.5F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail4", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -15.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 12.5F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .build();

    /**
     * Legs 1 and 3 move together and opposite to legs 2 and 4: at 0.25 s leg1 is rotated -15.5
     * degrees with a z offset of -2.6, while leg2 is at +15 degrees with a z offset of 1.0. The
     * second leg peak sits at 0.7916766 s, not 0.75 s, so each leg takes about 0.29 s to reach it
     * from 0.5 s but only about 0.21 s to return to zero at 1.0 s. The tail keeps the idle-style
     * sway, with peaks at 0.25 and 0.75 s.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(1.0F)
            .looping()
            .addAnimation("leg1", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, 0.0F, -2.6F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.7916766F, 0.0F, 0.0F, 1.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg1", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, -15.5F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.7916766F, 15.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg2", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, 0.0F, 1.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.7916766F, 0.0F, 0.0F, -1.1F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg2", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 15.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.7916766F, -15.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg3", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, 0.0F, -2.5F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.7916766F, 0.0F, 0.0F, 1.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg3", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, -15.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.7916766F, 15.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg4", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, 0.0F, 2.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.7916766F, 0.0F, 0.0F, -1.9F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("leg4", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 15.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.7916766F, -15.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -1.1F, 0.0F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 1.3F, 0.0F, 0.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -10.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 10.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail2", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -6.8F, 0.0F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 7.3F, 0.0F, 0.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail2", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -10.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 10.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail3", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -4.0F, 0.0F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 4.5F, 0.0F, 0.0F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail3", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -10.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 10.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail4", positionChannel(
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, -10.1F, 0.0F, -0.3F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 10.8F, 0.0F, -0.3F),
                    position(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .addAnimation("tail4", rotationChannel(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 0.0F, -12.5F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 12.5F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)
            ))
            .build();

    /**
     * Not looping; its length of 0.8 s matches the last keyframe time in both recoil helpers, so
     * every bone is back at rest when it ends. The tail is drawn back further along its length,
     * with y offsets of -7.0, -18.8, -13.1 and -25.0 from tail to tail4. The body and each tail
     * segment also pitch about -20 degrees, and -21 for tail4.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(0.8F)
            .addAnimation("head", recoilPosition(0.0F, 4.4F, 0.5F))
            .addAnimation("body", recoilRotation(-20.0F, 0.0F, 0.0F))
            .addAnimation("leg3", recoilPosition(0.0F, 2.0F, 0.0F))
            .addAnimation("leg4", recoilPosition(0.0F, 2.0F, 0.0F))
            .addAnimation("tail", recoilPosition(0.0F, -7.0F, -0.6F))
            .addAnimation("tail", recoilRotation(-20.0F, 0.0F, 0.0F))
            .addAnimation("tail2", recoilPosition(0.0F, -18.8F, -3.8F))
            .addAnimation("tail2", recoilRotation(-20.0F, 0.0F, 0.0F))
            .addAnimation("tail3", recoilPosition(0.0F, -13.1F, -2.0F))
            .addAnimation("tail3", recoilRotation(-20.0F, 0.0F, 0.0F))
            .addAnimation("tail4", recoilPosition(0.0F, -25.0F, -5.0F))
            .addAnimation("tail4", recoilRotation(-21.0F, 0.0F, 0.0F))
            .build();

    /**
     * Builds the shared attack timeline for an offset: it moves linearly from zero to (x, y, z) by
     * 0.22 s, holds there until 0.42 s, then returns to zero at 0.8 s. For example, with tail4's y
     * of -25.0, at 0.61 s the value is halfway back, (0.61 - 0.42) / 0.38 = 0.5, giving -12.5.
     */
    private static AnimationChannel recoilPosition(float x, float y, float z) {
        return positionChannel(
                position(0.0F, 0.0F, 0.0F, 0.0F),
                position(0.22F, x, y, z),
                position(0.42F, x, y, z),
                position(0.8F, 0.0F, 0.0F, 0.0F)
        );
    }

    /**
     * Same out, hold and return timeline as recoilPosition, but the values are angles in degrees
     * on a rotation channel. Keeping both helpers' times identical keeps offset and rotation on
     * the same bone in step.
     */
    private static AnimationChannel recoilRotation(float x, float y, float z) {
        return rotationChannel(
                rotation(0.0F, 0.0F, 0.0F, 0.0F),
                rotation(0.22F, x, y, z),
                rotation(0.42F, x, y, z),
                rotation(0.8F, 0.0F, 0.0F, 0.0F)
        );
    }

    /**
     * Wraps the given keyframes, in the order given, in a channel that targets a bone's position.
     * Callers list them in ascending time.
     */
    private static AnimationChannel positionChannel(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.POSITION, keyframes);
    }

    /**
     * Wraps the given keyframes in a channel that targets a bone's rotation.
     */
    private static AnimationChannel rotationChannel(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.ROTATION, keyframes);
    }

    /**
     * Builds a linear keyframe whose value is the offset posVec makes from x, y and z, at a time
     * given in seconds.
     */
    private static Keyframe position(float time, float x, float y, float z) {
        return new Keyframe(time, KeyframeAnimations.posVec(x, y, z), AnimationChannel.Interpolations.LINEAR);
    }

    /**
     * Builds a linear keyframe whose angles are given in degrees and converted by degreeVec.
     */
    private static Keyframe rotation(float time, float x, float y, float z) {
        return new Keyframe(time, KeyframeAnimations.degreeVec(x, y, z), AnimationChannel.Interpolations.LINEAR);
    }
}
