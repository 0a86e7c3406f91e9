/*
 * Defines three keyframe clips for a model with parts named head, body, right_arm, left_arm,
 * right_leg and left_leg, built once as static constants through AnimationDefinition.Builder. Each
 * addAnimation call binds one position or rotation channel to a part name; a part named twice, as
 * the legs are in WALKING, gets both channels. IDLE and WALKING loop, while ATTACK has no looping
 * call and every one of its channels ends at zero, so it finishes in the neutral pose.
 */
package net.cytetor.infernum.client.animation.infernal_tyrant;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static clips and helpers; channels act only on model parts with exactly matching
 * names.
 */
public final class InfernalTyrantAnimations {

    /**
     * Private so the class is never instantiated.
     */
    private InfernalTyrantAnimations() {
    }

    /**
     * Linear position keyframe; posVec negates y, though in this file only z offsets are used, all
     * in WALKING.
     */
    private static Keyframe position(float time, float x, float y, float z) {
        return new Keyframe(
                time,
                KeyframeAnimations.posVec(x, y, z),
                AnimationChannel.Interpolations.LINEAR
        );
    }

    /**
     * Rotation keyframe in degrees, converted to radians by degreeVec; all blending is linear, so
     * angles change at a steady rate between keys.
     */
    private static Keyframe rotation(float time, float xRot, float yRot, float zRot) {
        return new Keyframe(
                time,
                KeyframeAnimations.degreeVec(xRot, yRot, zRot),
                AnimationChannel.Interpolations.LINEAR
        );
    }

    /**
     * One-second loop swinging both arms together on x: -14 degrees at 0.25 s, zero at 0.5 s, 15
     * degrees at 0.75 s. The two channels are identical, so the arms stay in phase; at 0.125 s
     * both read -7 degrees.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(1.0F).looping()

            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, -14.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 15.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.25F, -14.0F, 0.0F, 0.0F),
                    rotation(0.5F, 0.0F, 0.0F, 0.0F),
                    rotation(0.75F, 15.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .build();

    /**
     * A 1.25 s loop keyed at 0.33333, 0.625 and 0.91667 s. Each leg shares rotation keys with the
     * arm on its side (right side -17.5 then +17.5 degrees, left side the reverse), the body yaws
     * 12.5 degrees each way on y, and the legs shift along z by uneven amounts (right -1.8 and
     * 1.0, left 1.5 and -2.0). At 0.479 s, midway between the first two keys, right_leg and
     * right_arm read -8.75 degrees.
     */
    public static final AnimationDefinition WALKING = AnimationDefinition.Builder.withLength(1.25F).looping()
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.33333F, 0.0F, 0.0F, -1.8F),
                    position(0.625F, 0.0F, 0.0F, 0.0F),
                    position(0.91667F, 0.0F, 0.0F, 1.0F),
                    position(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.33333F, -17.5F, 0.0F, 0.0F),
                    rotation(0.625F, 0.0F, 0.0F, 0.0F),
                    rotation(0.91667F, 17.5F, 0.0F, 0.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.POSITION,
                    position(0.0F, 0.0F, 0.0F, 0.0F),
                    position(0.33333F, 0.0F, 0.0F, 1.5F),
                    position(0.625F, 0.0F, 0.0F, 0.0F),
                    position(0.91667F, 0.0F, 0.0F, -2.0F),
                    position(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.33333F, 17.5F, 0.0F, 0.0F),
                    rotation(0.625F, 0.0F, 0.0F, 0.0F),
                    rotation(0.91667F, -17.5F, 0.0F, 0.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.33333F, -17.5F, 0.0F, 0.0F),
                    rotation(0.625F, 0.0F, 0.0F, 0.0F),
                    rotation(0.91667F, 17.5F, 0.0F, 0.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.33333F, 17.5F, 0.0F, 0.0F),
                    rotation(0.625F, 0.0F, 0.0F, 0.0F),
                    rotation(0.91667F, -17.5F, 0.0F, 0.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.33333F, 0.0F, -12.5F, 0.0F),
                    rotation(0.625F, 0.0F, 0.0F, 0.0F),
                    rotation(0.91667F, 0.0F, 12.5F, 0.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .build();


    /**
     * The right arm winds back to 34 degrees on x by 0.3 s while the body turns to -18 on y, then
     * in 0.12 s swings to -100, a 134 degree change, as the body turns to +20; at 0.36 s the arm
     * reads -33. Arms and body have an extra key at 0.15 s, while legs and head blend straight
     * from zero until 0.3 s. Each channel then eases through later keys to zero at 1.0 s.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(1.0F)
            .addAnimation("right_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.3F, -7.0F, 0.0F, 0.0F),
                    rotation(0.42F, 8.0F, 0.0F, 0.0F),
                    rotation(0.7F, 3.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("left_leg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.3F, 9.0F, 0.0F, 0.0F),
                    rotation(0.42F, -6.0F, 0.0F, 0.0F),
                    rotation(0.7F, -2.0F, 0.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.15F, 0.0F, -6.0F, 0.0F),
                    rotation(0.3F, 0.0F, -18.0F, 0.0F),
                    rotation(0.42F, 5.0F, 20.0F, 0.0F),
                    rotation(0.58F, 8.0F, 24.0F, 0.0F),
                    rotation(0.78F, 2.0F, 6.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.3F, -3.0F, 9.0F, 0.0F),
                    rotation(0.42F, 4.0F, -11.0F, 0.0F),
                    rotation(0.58F, 6.0F, -13.0F, 0.0F),
                    rotation(0.78F, 1.0F, -3.0F, 0.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.15F, 14.0F, -10.0F, 6.0F),
                    rotation(0.3F, 34.0F, -30.0F, 20.0F),
                    rotation(0.42F, -100.0F, 14.0F, -12.0F),
                    rotation(0.58F, -82.0F, 24.0F, -18.0F),
                    rotation(0.78F, -22.0F, 7.0F, -5.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.15F, -12.0F, 5.0F, -4.0F),
                    rotation(0.3F, -28.0F, 16.0F, -10.0F),
                    rotation(0.42F, 12.0F, -12.0F, 10.0F),
                    rotation(0.58F, 8.0F, -18.0F, 12.0F),
                    rotation(0.78F, 2.0F, -4.0F, 3.0F),
                    rotation(1.0F, 0.0F, 0.0F, 0.0F)))

            .build();

}
