// Stand-in for Minecraft's KeyframeAnimations: builds keyframe vectors (positions with y up, rotations from degrees).
package net.minecraft.client.animation;

import net.minecraft.util.Mth;
import org.joml.Vector3f;

public class KeyframeAnimations {
    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f degreeVec(float x, float y, float z) {
        return new Vector3f(x * Mth.DEG_TO_RAD, y * Mth.DEG_TO_RAD, z * Mth.DEG_TO_RAD);
    }
}
