// Stand-in for Minecraft's SoundSource: the sound categories.
package net.minecraft.sounds;

/**
 * Lacks MASTER, MUSIC, AMBIENT and other categories, so ordinals differ from Minecraft's.
 */
public enum SoundSource {
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS
}
