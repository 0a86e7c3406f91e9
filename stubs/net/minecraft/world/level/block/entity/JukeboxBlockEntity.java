// Stand-in for Minecraft's JukeboxBlockEntity: holds the disc and its song player; putting a disc in plays the
// song its JUKEBOX_PLAYABLE component names, from its level's jukebox song registry, and taking it out stops it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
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
        this.jukeboxSongPlayer.stop();
        ResourceKey<JukeboxSong> song = item.get(DataComponents.JUKEBOX_PLAYABLE);
        if (song != null && this.level != null) {
            this.level.registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG).get(song).ifPresent(this.jukeboxSongPlayer::play);
        }
    }

    public JukeboxSongPlayer getSongPlayer() {
        return this.jukeboxSongPlayer;
    }
}
