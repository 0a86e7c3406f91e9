// Stand-in for Minecraft's WalkAnimationState: the limb swing position and speed renderers read; nothing advances it.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float position;
    private float speed;

    /**
     * partialTick is ignored; Minecraft interpolates.
     */
    public float position(float partialTick) {
        return this.position;
    }

    public float speed(float partialTick) {
        return this.speed;
    }
}
