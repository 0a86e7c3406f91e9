// Stand-in for Minecraft's Pose: the body pose an entity's dimensions are taken for.
package net.minecraft.world.entity;

public enum Pose {
    /**
     * Minecraft's Pose has many more values.
     */
    STANDING
}
