// Stand-in for Minecraft's CustomHeadLayer: only its Transforms (head-item placement numbers), kept as data.
package net.minecraft.client.renderer.entity.layers;

public final class CustomHeadLayer {
    private CustomHeadLayer() {
    }

    public record Transforms(float horizontalScale, float skullYOffset, float hatYOffset) {
    }
}
