// Stand-in for Minecraft's ConfiguredWorldCarver: a cave carver with its settings (not modelled).
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
