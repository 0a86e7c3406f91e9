// Stand-in for Minecraft's RenderType: a named draw setup and its texture, kept as data; no GPU state.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;
import org.jspecify.annotations.Nullable;

public record RenderType(String name, @Nullable Identifier texture) {
}
