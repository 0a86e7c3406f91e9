/*
 * Defines three keyframe animations for a model whose parts are named head, body, arms, legs and
 * ribcages: a two-second idle loop, a one-second walk loop and a 1.35-second attack that plays
 * once. Each definition is built once, when the class initializes, by chaining Minecraft's
 * AnimationDefinition.Builder and adding one channel per bone and per target. Every keyframe comes
 * from one of four small factories, which choose between a position or a rotation value and
 * between smooth Catmull-Rom or straight linear interpolation. A channel only moves a model part
 * whose name matches the string given here, so renaming a part means renaming it here too.
 */
package net.cytetor.infernum.client.animation.infernum;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds the animations as public static final constants, so every caller shares the same immutable
 * definitions.
 */
public final class InfernumAnimations {
    /**
     * Private so the class cannot be instantiated; it exists only to hold the constants and
     * helpers.
     */
    private InfernumAnimations() {
    }

    /**
     * Both arms tilt about x in phase, from 0 up to 12.5 degrees at 0.5 s and back to 0 at 1.0 s,
     * then repeat that by 2.0 s, giving two sways per loop. The loop wraps cleanly because the
     * first and last keyframes are both zero.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0F)
            .looping()
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 12.5F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(1.5F, 12.5F, 0.0F, 0.0F),
                    smoothRotation(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 12.5F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(1.5F, 12.5F, 0.0F, 0.0F),
                    smoothRotation(2.0F, 0.0F, 0.0F, 0.0F)))
            .build();

    /**
     * The arms swing in opposite phase: at 0.25 s the left arm is at +12.5 degrees and the right
     * arm at -12.5, and at 0.75 s the signs swap. Each leg gets two channels under the same bone
     * name, a z offset and an x rotation that move together. For example, at 0.25 s the left leg
     * is offset 1.7 and rotated 15 degrees while the right leg sits at -1.7 and -15. The head nods
     * 10 degrees once per one-second cycle.
     */
    public static final AnimationDefinition WALKING = AnimationDefinition.Builder.withLength(1.0F)
            .looping()
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 10.0F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.25F, 12.5F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.75F, -12.5F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.25F, -12.5F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.75F, 12.5F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    smoothPosition(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothPosition(0.25F, 0.0F, 0.0F, 1.7F),
                    smoothPosition(0.5F, 0.0F, 0.0F, 0.0F),
                    smoothPosition(0.75F, 0.0F, 0.0F, -2.0F),
                    smoothPosition(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.25F, 15.0F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.75F, -15.0F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    smoothPosition(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothPosition(0.25F, 0.0F, 0.0F, -1.7F),
                    smoothPosition(0.5F, 0.0F, 0.0F, 0.0F),
                    smoothPosition(0.75F, 0.0F, 0.0F, 1.1F),
                    smoothPosition(1.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.25F, -15.0F, 0.0F, 0.0F),
                    smoothRotation(0.5F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.75F, 15.0F, 0.0F, 0.0F),
                    smoothRotation(1.0F, 0.0F, 0.0F, 0.0F)))
            .build();

    /**
     * Not looping, so it runs once and ends with every bone back at zero at 1.35 s. Wind-up
     * reaches 22 degrees on the arms at 0.22 s, and the arms are raised to -150 and -165 degrees
     * by 0.48 and 0.62 s. They strike at 0.76 s, which is a linear keyframe on all eight channels,
     * then settle out by 1.35 s. The two arms mirror each other by negating y and z, and the
     * ribcages mirror on x. Example: right_arm x goes linearly from -165 to -36 over 0.62 to 0.76
     * s, so at 0.69 s it is -100.5 degrees.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(1.35F)
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.22F, 5.0F, 0.0F, 0.0F),
                    smoothRotation(0.48F, -13.0F, 0.0F, 0.0F),
                    smoothRotation(0.62F, -17.0F, 0.0F, 0.0F),
                    rotation(0.76F, 29.0F, 0.0F, 0.0F),
                    smoothRotation(0.92F, 22.0F, 0.0F, 0.0F),
                    smoothRotation(1.15F, 6.0F, 0.0F, 0.0F),
                    smoothRotation(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.48F, 12.0F, 0.0F, 0.0F),
                    smoothRotation(0.62F, 16.0F, 0.0F, 0.0F),
                    rotation(0.76F, -20.0F, 0.0F, 0.0F),
                    smoothRotation(0.92F, -12.0F, 0.0F, 0.0F),
                    smoothRotation(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.22F, 22.0F, 8.0F, -7.0F),
                    smoothRotation(0.48F, -150.0F, 10.0F, -12.0F),
                    smoothRotation(0.62F, -165.0F, 7.0F, -9.0F),
                    rotation(0.76F, -36.0F, -4.0F, -4.0F),
                    smoothRotation(0.92F, -17.0F, -3.0F, -2.0F),
                    smoothRotation(1.15F, -6.0F, 0.0F, 0.0F),
                    smoothRotation(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.22F, 22.0F, -8.0F, 7.0F),
                    smoothRotation(0.48F, -150.0F, -10.0F, 12.0F),
                    smoothRotation(0.62F, -165.0F, -7.0F, 9.0F),
                    rotation(0.76F, -36.0F, 4.0F, 4.0F),
                    smoothRotation(0.92F, -17.0F, 3.0F, 2.0F),
                    smoothRotation(1.15F, -6.0F, 0.0F, 0.0F),
                    smoothRotation(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.48F, -9.0F, 0.0F, 0.0F),
                    rotation(0.76F, 13.0F, 0.0F, 0.0F),
                    smoothRotation(1.05F, 4.0F, 0.0F, 0.0F),
                    smoothRotation(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    smoothRotation(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothRotation(0.48F, 9.0F, 0.0F, 0.0F),
                    rotation(0.76F, -10.0F, 0.0F, 0.0F),
                    smoothRotation(1.05F, -3.0F, 0.0F, 0.0F),
                    smoothRotation(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_ribcage", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    smoothPosition(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothPosition(0.48F, -0.8F, 0.0F, 0.0F),
                    smoothPosition(0.62F, -1.1F, 0.0F, 0.0F),
                    position(0.76F, 0.45F, 0.0F, 0.0F),
                    smoothPosition(1.05F, 0.15F, 0.0F, 0.0F),
                    smoothPosition(1.35F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_ribcage", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    smoothPosition(0.0F, 0.0F, 0.0F, 0.0F),
                    smoothPosition(0.48F, 0.8F, 0.0F, 0.0F),
                    smoothPosition(0.62F, 1.1F, 0.0F, 0.0F),
                    position(0.76F, -0.45F, 0.0F, 0.0F),
                    smoothPosition(1.05F, -0.15F, 0.0F, 0.0F),
                    smoothPosition(1.35F, 0.0F, 0.0F, 0.0F)))
            .build();

    /**
     * Builds a position keyframe at a time given in seconds, with LINEAR interpolation. In the
     * vanilla animator the later keyframe's interpolation shapes the segment leading into it, so
     * this gives a straight, abrupt approach.
     */
    private static Keyframe position(float time, float x, float y, float z) {
        return new Keyframe(time, KeyframeAnimations.posVec(x, y, z), AnimationChannel.Interpolations.LINEAR);
    }

    /**
     * Builds a position keyframe like position, but with CATMULLROM interpolation. That curve uses
     * the neighbouring keyframes, so motion passes smoothly through this point rather than
     * changing direction sharply.
     */
    private static Keyframe smoothPosition(float time, float x, float y, float z) {
        return new Keyframe(time, KeyframeAnimations.posVec(x, y, z), AnimationChannel.Interpolations.CATMULLROM);
    }

    /**
     * Builds a rotation keyframe with LINEAR interpolation. The angles are in degrees, and
     * degreeVec turns them into the vector the channel expects.
     */
    private static Keyframe rotation(float time, float x, float y, float z) {
        return new Keyframe(time, KeyframeAnimations.degreeVec(x, y, z), AnimationChannel.Interpolations.LINEAR);
    }

    /**
     * Builds a rotation keyframe with smooth Catmull-Rom interpolation, taking its angles in
     * degrees. Most keyframes in this file use this factory; only the strike keyframes at 0.76 s
     * in ATTACK use the linear ones.
     */
    private static Keyframe smoothRotation(float time, float x, float y, float z) {
        return new Keyframe(time, KeyframeAnimations.degreeVec(x, y, z), AnimationChannel.Interpolations.CATMULLROM);
    }
}
