// Stand-in for Minecraft's SkyRenderer: renderSkyDisc draws nothing and keeps the colour it was given.
package net.minecraft.client.renderer;

public class SkyRenderer {
    public int skyDiscColor;

    public void renderSkyDisc(int skyColor) {
        this.skyDiscColor = skyColor;
    }
}
