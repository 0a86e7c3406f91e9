// Stand-in for Minecraft's ItemModelResolver: resolves item models for render states; models no items here.
package net.minecraft.client.renderer.item;

public class ItemModelResolver {
}
