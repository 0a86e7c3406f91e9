// Stand-in for Minecraft's NoiseGeneratorSettings: noise generator settings as a datapack registry entry,
// holding the heights, default block and fluid, surface rules and sea level; no noise router, nothing generated.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid,
        SurfaceRules.RuleSource surfaceRule, int seaLevel) {
}
