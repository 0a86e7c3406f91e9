// Stand-in for Minecraft's Biome: a biome as a datapack registry entry; its settings are not modelled.
package net.minecraft.world.level.biome;

public class Biome {
}
