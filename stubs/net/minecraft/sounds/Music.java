// Stand-in for Minecraft's Music: a music track with its delays; kept as given, nothing is played.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public record Music(Holder<SoundEvent> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
}
