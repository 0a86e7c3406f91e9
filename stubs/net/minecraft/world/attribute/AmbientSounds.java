// Stand-in for Minecraft's AmbientSounds: a biome's loop, mood and additions sounds; kept as given.
package net.minecraft.world.attribute;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record AmbientSounds(Optional<Holder<SoundEvent>> loop, Optional<AmbientMoodSettings> mood,
        List<AmbientAdditionsSettings> additions) {
}
