package net.cytetor.infernum.datagen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;
import net.cytetor.infernum.sound.ModSounds;

/**
 * Registers the mod's jukebox songs into the datapack registry set (ModDatapackProvider).
 */
public final class ModJukeboxSongs {
    /**
     * Played by the March of the Ashen Dominion music disc; the song's description is the
     * jukebox_song.infernum.march_of_the_ashen_dominion language entry.
     */
    public static final ResourceKey<JukeboxSong> MARCH_OF_THE_ASHEN_DOMINION_KEY =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    Identifier.fromNamespaceAndPath("infernum", "march_of_the_ashen_dominion"));

    private ModJukeboxSongs() {
    }

    /**
     * Runs while the datapack registries are built, so the song exists only in registry data and
     * not as a static object.
     */
    public static void bootstrap(BootstrapContext<JukeboxSong> context) {
        // Length in seconds, then the comparator signal (1 to 15) a jukebox gives while playing it.
        context.register(
                MARCH_OF_THE_ASHEN_DOMINION_KEY,
                new JukeboxSong(
                        ModSounds.MARCH_OF_THE_ASHEN_DOMINION,
                        Component.translatable("jukebox_song.infernum.march_of_the_ashen_dominion"),
                        180.0F,
                        15
                )
        );
    }
}
