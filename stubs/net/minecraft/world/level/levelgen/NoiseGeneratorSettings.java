// Stand-in for Minecraft's NoiseGeneratorSettings: a noise generator settings as a datapack registry entry; not modelled.
package net.minecraft.world.level.levelgen;

public class NoiseGeneratorSettings {
}
