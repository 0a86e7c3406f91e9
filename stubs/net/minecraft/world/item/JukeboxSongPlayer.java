// Stand-in for Minecraft's JukeboxSongPlayer: the song a jukebox is playing, until stopped (no timing or sound).
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class JukeboxSongPlayer {
    private Holder<JukeboxSong> song;

    public void play(Holder<JukeboxSong> song) {
        this.song = song;
    }

    public void stop() {
        this.song = null;
    }

    public boolean isPlaying() {
        return this.song != null;
    }

    public JukeboxSong getSong() {
        return this.song == null ? null : this.song.value();
    }
}
