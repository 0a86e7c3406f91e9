// Stand-in for Minecraft's BlockDisplayContext: a token naming where a block model is shown; no data.
package net.minecraft.client.renderer.block.model;

public final class BlockDisplayContext {
    private BlockDisplayContext() {
    }

    public static BlockDisplayContext create() {
        return new BlockDisplayContext();
    }
}
