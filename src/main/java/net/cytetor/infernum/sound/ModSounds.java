package net.cytetor.infernum.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's sound events under the "infernum" namespace; each event id is the sounds.json key that
 * ModSoundsProvider writes.
 */
public final class ModSounds {
    /**
     * The namespace must match the sounds.json keys. The holders resolve only after
     * register(eventBus) has been called on the mod bus.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "infernum");

    /**
     * Background music of the Infernal Wastes biome.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INFERNAL_DIMENSION_MUSIC =
            registerSoundEvent("infernal_dimension_music");

    /**
     * The song of the March of the Ashen Dominion music disc (ModJukeboxSongs).
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MARCH_OF_THE_ASHEN_DOMINION =
            registerSoundEvent("march_of_the_ashen_dominion");

    private ModSounds() {
    }

    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvent(String name) {
        // A variable-range event is heard over a distance that grows with its volume rather than a
        // fixed range.
        return SOUND_EVENTS.register(name, SoundEvent::createVariableRangeEvent);
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
