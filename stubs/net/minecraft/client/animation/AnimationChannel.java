// Stand-in for Minecraft's AnimationChannel: keyframes for one property (position or rotation) of a part, with linear or catmull-rom blending.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3fc value);
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int previous, int next, float scale);
    }

    /**
     * Only position and rotation targets exist here; Minecraft's Targets also has SCALE.
     */
    public static class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (dest, alpha, keyframes, previous, next, scale) ->
                keyframes[previous].target().lerp(keyframes[next].target(), alpha, dest).mul(scale);

        public static final Interpolation CATMULLROM = (dest, alpha, keyframes, previous, next, scale) -> {
            Vector3fc p0 = keyframes[Math.max(0, previous - 1)].target();
            Vector3fc p1 = keyframes[previous].target();
            Vector3fc p2 = keyframes[next].target();
            Vector3fc p3 = keyframes[Math.min(keyframes.length - 1, next + 1)].target();
            return dest.set(Mth.catmullrom(alpha, p0.x(), p1.x(), p2.x(), p3.x()),
                    Mth.catmullrom(alpha, p0.y(), p1.y(), p2.y(), p3.y()),
                    Mth.catmullrom(alpha, p0.z(), p1.z(), p2.z(), p3.z())).mul(scale);
        };
    }
}
