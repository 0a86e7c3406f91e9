// Stand-in for Minecraft's RenderTypes: factories of the named render types, each a plain RenderType.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/**
 * Factories return bare name-and-texture records with no draw pipeline, unlike Minecraft's render
 * types.
 */
public final class RenderTypes {
    private static final RenderType LIGHTNING = new RenderType("lightning", null);

    private RenderTypes() {
    }

    public static RenderType eyes(Identifier texture) {
        return new RenderType("eyes", texture);
    }

    public static RenderType outline(Identifier texture) {
        return new RenderType("outline", texture);
    }

    public static RenderType entityTranslucent(Identifier texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType lightning() {
        return LIGHTNING;
    }
}
