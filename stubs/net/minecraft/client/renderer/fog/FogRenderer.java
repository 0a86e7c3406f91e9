// Stand-in for Minecraft's FogRenderer: setupFog gives the frame's fog from its parameters only:
// colour not modelled (opaque black), start 0, every end at the render distance in blocks.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import org.joml.Vector4f;

public class FogRenderer {
    public FogData setupFog(Camera camera, int renderDistanceInChunks, DeltaTracker deltaTracker,
            float darkenWorldAmount, ClientLevel level) {
        FogData fog = new FogData();
        fog.color = new Vector4f(0.0F, 0.0F, 0.0F, 1.0F);
        // 12 chunks give 192 blocks for every end.
        fog.renderDistanceEnd = renderDistanceInChunks * 16.0F;
        fog.skyEnd = fog.renderDistanceEnd;
        fog.cloudEnd = fog.renderDistanceEnd;
        return fog;
    }
}
