// Stand-in for NeoForge's BlockEvent: game-bus events about a block in a level.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * The tool-modification event here does not implement ICancellableEvent, so a listener can only
 * change the final state, unlike NeoForge, where cancelling it stops the tool's change to the
 * block.
 */
public abstract class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public LevelAccessor getLevel() {
        return this.level;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public BlockState getState() {
        return this.state;
    }

    /** Fired when a tool would change a block's state (stripping a log); listeners may set the result. */
    public static class BlockToolModificationEvent extends BlockEvent {
        private final ItemAbility itemAbility;
        private BlockState finalState;

        public BlockToolModificationEvent(LevelAccessor level, BlockPos pos, BlockState originalState, BlockState finalState, ItemAbility itemAbility) {
            super(level, pos, originalState);
            this.itemAbility = itemAbility;
            this.finalState = finalState;
        }

        public ItemAbility getItemAbility() {
            return this.itemAbility;
        }

        public BlockState getFinalState() {
            return this.finalState;
        }

        public void setFinalState(BlockState finalState) {
            this.finalState = finalState;
        }
    }
}
