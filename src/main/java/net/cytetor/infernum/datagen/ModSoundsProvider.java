/*
 * Generates the infernum sound definitions, mapping two registered sound events to their audio
 * files: the dimension music and the music disc track.
 */
package net.cytetor.infernum.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;
import net.cytetor.infernum.sound.ModSounds;

public class ModSoundsProvider extends SoundDefinitionsProvider {

    public ModSoundsProvider (PackOutput output) {super(output, "infernum");}

    /**
     * Both sounds are marked stream(), so they play from disk instead of being fully loaded into
     * memory, which suits long tracks. The dimension music plays at volume 0.7. The disc's
     * subtitle key is the one ModLanguageProvider gives English text.
     */
    @Override
    public void registerSounds() {
        // DIMENSION MUSIC
        this.add(ModSounds.INFERNAL_DIMENSION_MUSIC.get(),
                definition()
                        .with(sound(Identifier.fromNamespaceAndPath("infernum", "music/infernal_dimension_music"))
                                .volume(0.7F)
                                .pitch(1.0F)
                                .stream()
                        )
        );

        // MUSIC DISC
        this.add(ModSounds.MARCH_OF_THE_ASHEN_DOMINION.get(),
                definition()
                        .subtitle("sounds.infernum.march_of_the_ashen_dominion")
                        .with(sound(Identifier.fromNamespaceAndPath("infernum", "disc/march_of_the_ashen_dominion"))
                                .stream()
                        )
        );
    }
}
