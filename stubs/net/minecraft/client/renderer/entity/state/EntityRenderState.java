// Stand-in for Minecraft's EntityRenderState: per-frame data a renderer copies from an entity; plain fields.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public static final int NO_OUTLINE = 0;
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
    public boolean isInvisible;
    public int lightCoords;
    public int outlineColor = NO_OUTLINE;

    public boolean appearsGlowing() {
        return this.outlineColor != NO_OUTLINE;
    }
}
