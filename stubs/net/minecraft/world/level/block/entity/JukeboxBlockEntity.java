// Stand-in for Minecraft's JukeboxBlockEntity: holds the disc and its song player; taking the disc out stops
// the song. The song is started through the song player (no item components are read).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSongPlayer;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
    private final JukeboxSongPlayer jukeboxSongPlayer = new JukeboxSongPlayer();
    private ItemStack item = ItemStack.EMPTY;

    public JukeboxBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
    }

    public ItemStack getTheItem() {
        return this.item;
    }

    public void setTheItem(ItemStack item) {
        this.item = item;
        if (item.isEmpty()) {
            this.jukeboxSongPlayer.stop();
        }
    }

    public JukeboxSongPlayer getSongPlayer() {
        return this.jukeboxSongPlayer;
    }
}
