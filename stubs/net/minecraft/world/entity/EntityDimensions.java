// Stand-in for Minecraft's EntityDimensions: an entity's width and height; no eye height or attachments.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height, boolean fixed) {
    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    public EntityDimensions scale(float factor) {
        return this.fixed ? this : new EntityDimensions(this.width * factor, this.height * factor, false);
    }
}
