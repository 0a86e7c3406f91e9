/*
 * Defines three keyframe clips for a model whose parts are named RightHand, LeftHand, RightLeg and
 * LeftLeg, built once as static AnimationDefinition constants when the class initializes. Each
 * clip goes through the Builder: withLength sets its length in seconds, looping marks it to
 * repeat, and each addAnimation call binds one position or rotation channel to a part by name, so
 * one part can carry both. The two private helpers turn plain numbers into linear Keyframes so the
 * tables stay short.
 */
package net.cytetor.infernum.client.animation.infernal_beast;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static clips and helpers; a channel affects only a model part whose name matches its
 * string exactly.
 */
public final class InfernalBeastAnimations {

    /**
     * Private so the class is never instantiated.
     */
    private InfernalBeastAnimations() {
    }

    /**
     * Builds a position keyframe at time seconds; posVec stores the offset as a Vector3f with y
     * negated, so y values in the tables are written in the opposite sense to the model's y axis.
     * With LINEAR interpolation the offset changes at a constant rate between two keys.
     */
    private static Keyframe position(float time, float x, float y, float z) {
        return new Keyframe(
                time,
                KeyframeAnimations.posVec(x, y, z),
                AnimationChannel.Interpolations.LINEAR
        );
    }

    /**
     * Builds a rotation keyframe; degreeVec converts the three angles from degrees to radians, so
     * the tables are written in degrees, for example 12.5 becomes about 0.218 radians.
     */
    private static Keyframe rotation(float time, float xRot, float yRot, float zRot) {
        return new Keyframe(
                time,
                KeyframeAnimations.degreeVec(xRot, yRot, zRot),
                AnimationChannel.Interpolations.LINEAR
        );
    }

    /**
     * Idle loop of 1.33333 s in which both hands sway through two swings, peaking at 0.375 s and
     * 1.08333 s; the first half takes 0.75 s and the second only 0.58333 s, so the backward swing
     * is quicker. Both hands share the same rotation keys and differ only in the size of their
     * offsets. Equal first and last keys let the loop join without a jump. Traced linearly, at
     * 0.1875 s RightHand is halfway to its first key: offset (0, -0.45, 1.1) and tilted 6.25
     * degrees on x.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(1.33333F).looping()
            .addAnimation("RightHand", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.375F, 0.0F, -0.9F, 2.2F),
                    position(0.75F, 0.0F, 0.0F, 0.0F),
                    position(1.08333F, 0.0F, 0.3F, -2.2F),
                    position(1.33333F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("RightHand", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.375F, 12.5F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 0.0F, 0.0F),
                    rotation(1.08333F, -12.5F, 0.0F, 0.0F),
                    rotation(1.33333F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("LeftHand", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.375F, 0.0F, -0.88F, 1.45F),
                    position(0.75F, 0.0F, 0.0F, 0.0F),
                    position(1.08333F, 0.0F, 0.3F, -1.6F),
                    position(1.33333F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("LeftHand", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.375F, 12.5F, 0.0F, 0.0F),
                    rotation(0.75F, 0.0F, 0.0F, 0.0F),
                    rotation(1.08333F, -12.5F, 0.0F, 0.0F),
                    rotation(1.33333F, 0.0F, 0.0F, 0.0F)))
            .build();

    /**
     * Two-second walk loop made of the same one-second stride played twice, keyed every 0.25 s, so
     * a change to the stride has to be made in both halves. On x rotation each hand moves with the
     * leg on its own side (RightHand and RightLeg at -10 degrees at 0.25 s, LeftHand and LeftLeg
     * at +10), and the two sides swing opposite. Every part returns to zero each half second; at
     * 0.125 s RightHand is at (0, 0.15, -1.15) and rotated -5 degrees.
     */
    public static final AnimationDefinition WALKING = AnimationDefinition.Builder.withLength(2.0F).looping()
            .addAnimation("RightHand", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, 0.3F, -2.3F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 0.0F, -0.9F, 2.3F),
                    position(1.0F, 0.0F, 0.0F, 0.0F),
                    position(1.25F, 0.0F, 0.3F, -2.3F),
                    position(1.5F, 0.0F, 0.0F, 0.0F),
                    position(1.75F, 0.0F, -0.9F, 2.3F),
                    position(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("RightHand", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, -10.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 10.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F),
                    rotation(1.25F, -10.0F, 0.0F, 0.0F),
                    rotation(1.5F, 0.0F, 0.0F, 0.0F),
                    rotation(1.75F, 10.0F, 0.0F, 0.0F),
                    rotation(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("LeftHand", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, -0.9F, 2.3F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 0.0F, 0.0F, -2.3F),
                    position(1.0F, 0.0F, 0.0F, 0.0F),
                    position(1.25F, 0.0F, -0.9F, 2.3F),
                    position(1.5F, 0.0F, 0.0F, 0.0F),
                    position(1.75F, 0.0F, 0.0F, -2.3F),
                    position(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("LeftHand", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 10.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, -10.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F),
                    rotation(1.25F, 10.0F, 0.0F, 0.0F),
                    rotation(1.5F, 0.0F, 0.0F, 0.0F),
                    rotation(1.75F, -10.0F, 0.0F, 0.0F),
                    rotation(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("RightLeg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, 0.0F, -1.2F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 0.0F, -1.0F, 1.2F),
                    position(1.0F, 0.0F, 0.0F, 0.0F),
                    position(1.25F, 0.0F, 0.0F, -1.2F),
                    position(1.5F, 0.0F, 0.0F, 0.0F),
                    position(1.75F, 0.0F, -1.0F, 1.2F),
                    position(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("RightLeg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, -10.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 10.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F),
                    rotation(1.25F, -10.0F, 0.0F, 0.0F),
                    rotation(1.5F, 0.0F, 0.0F, 0.0F),
                    rotation(1.75F, 10.0F, 0.0F, 0.0F),
                    rotation(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("LeftLeg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.25F, 0.0F, -1.2F, 0.0F),
                    position(0.5F, 0.0F, 0.0F, 0.0F),
                    position(0.75F, 0.0F, 0.0F, -1.2F),
                    position(1.0F, 0.0F, 0.0F, 0.0F),
                    position(1.25F, 0.0F, -1.2F, 0.0F),
                    position(1.5F, 0.0F, 0.0F, 0.0F),
                    position(1.75F, 0.0F, 0.0F, -1.2F),
                    position(2.0F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("LeftLeg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, 10.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, -10.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F),
                    rotation(1.25F, 10.0F, 0.0F, 0.0F),
                    rotation(1.5F, 0.0F, 0.0F, 0.0F),
                    rotation(1.75F, -10.0F, 0.0F, 0.0F),
                    rotation(2.0F, 0.0F, 0.0F, 0.0F)))
            .build();

    /**
     * Attack clip of 1.5 s, marked looping so it repeats while played. The hands keep a sideways x
     * offset (-3.5 on the right, 3.5 to 4 on the left) and rest turned about 90 degrees on y.
     * Rotation has keys only at 0, 0.5 and 1.5 s, while position also has one at 1.0 s, so
     * rotation blends in one straight run over the last second: at 1.0 s RightHand reads (-45.41,
     * 71.5, -45.325) degrees and LeftHand (-45, -71.25, 45).
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(1.5F).looping()
            .addAnimation("RightHand", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, -3.5F, 0.0F, 3.4F),
                    position(0.5F, -3.5F, 0.0F, -2.6F),
                    position(1.0F, -3.5F, -1.19F, -6.66F),
                    position(1.5F, -3.5F, 0.0F, 3.4F)))
            .addAnimation("RightHand", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 90.5F, 0.0F),
                    rotation(0.5F, -90.82F, 52.5F, -90.65F),
                    rotation(1.5F, 0.0F, 90.5F, 0.0F)))
            .addAnimation("LeftHand", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 4.0F, 0.0F, 2.9F),
                    position(0.5F, 3.5F, 0.0F, -3.3F),
                    position(1.0F, 3.5F, -1.65F, -6.32F),
                    position(1.5F, 4.0F, 0.0F, 2.9F)))
            .addAnimation("LeftHand", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, -90.0F, 0.0F),
                    rotation(0.5F, -90.0F, -52.5F, 90.0F),
                    rotation(1.5F, 0.0F, -90.0F, 0.0F)))
            .build();
}
