// Stand-in for Minecraft's BlockModelRenderState: the block a render state shows (e.g. an enderman's
// carried block), or none.
package net.minecraft.client.renderer.block;

import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

public class BlockModelRenderState {
    @Nullable BlockState blockState;

    public boolean isEmpty() {
        return blockState == null;
    }

    public void clear() {
        blockState = null;
    }
}
