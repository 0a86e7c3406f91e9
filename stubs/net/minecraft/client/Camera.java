// Stand-in for Minecraft's Camera: the client's view point; holds nothing here.
package net.minecraft.client;

public class Camera {
}
