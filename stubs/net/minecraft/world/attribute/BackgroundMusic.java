// Stand-in for Minecraft's BackgroundMusic: the music a biome plays; kept as given, nothing is played.
package net.minecraft.world.attribute;

import net.minecraft.sounds.Music;

public record BackgroundMusic(Music defaultMusic) {
}
