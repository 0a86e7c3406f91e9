// Stand-in for Minecraft's CameraRenderState: the camera data of a frame; holds nothing here.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
