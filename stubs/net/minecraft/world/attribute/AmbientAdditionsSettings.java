// Stand-in for Minecraft's AmbientAdditionsSettings: an extra ambient sound with its chance per tick; kept as given.
package net.minecraft.world.attribute;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record AmbientAdditionsSettings(Holder<SoundEvent> soundEvent, double tickChance) {
}
