/*
 * Builds the overworld-style surface rule tree. SurfaceRules.sequence tries its rules in order and
 * stops at the first one that places a block. Bedrock near the world bottom wins over everything.
 * Then the infernal wastes get scorched grass or ashen soil on top and ashen soil below. Any other
 * biome gets ashen soil on and under its floor.
 */
package net.cytetor.infernum.worldgen.surface;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.worldgen.ModWorldKeys;

public final class InfernalSurfaceRules {

    /**
     * The gradient's random source is seeded from this string, so changing it shifts the bedrock
     * pattern in newly generated worlds.
     */
    private static final Identifier BEDROCK_FLOOR =
            Identifier.fromNamespaceAndPath("infernum", "infernal_bedrock_floor");

    private InfernalSurfaceRules() {}

    public static SurfaceRules.RuleSource makeRules() {
        SurfaceRules.RuleSource infernalBedrock = block(ModBlocks.INFERNAL_BEDROCK.get());
        SurfaceRules.RuleSource scorchedGrass = block(ModBlocks.SCORCHED_GRASS.get());
        SurfaceRules.RuleSource ashenSoil = block(ModBlocks.ASHEN_SOIL.get());

        // Infernal bedrock is certain at the very bottom. Its chance fades linearly to none five
        // blocks up, which gives a ragged floor.
        SurfaceRules.RuleSource bedrockFloor = SurfaceRules.ifTrue(
                SurfaceRules.verticalGradient(
                        BEDROCK_FLOOR.toString(),
                        VerticalAnchor.bottom(),
                        VerticalAnchor.aboveBottom(5)
                ),
                infernalBedrock
        );

        SurfaceRules.RuleSource wastesSurface = SurfaceRules.ifTrue(
                SurfaceRules.isBiome(ModWorldKeys.INFERNAL_WASTES),
                SurfaceRules.sequence(
                        SurfaceRules.ifTrue(
                                SurfaceRules.ON_FLOOR,
                                SurfaceRules.sequence(
                                        SurfaceRules.ifTrue(
                                                SurfaceRules.waterBlockCheck(-1, 0),
                                                scorchedGrass
                                        ),
                                        ashenSoil
                                )
                        ),
                        SurfaceRules.ifTrue(
                                SurfaceRules.UNDER_FLOOR,
                                ashenSoil
                        )
                )
        );

        return SurfaceRules.sequence(
                bedrockFloor,
                wastesSurface,
                SurfaceRules.ifTrue(
                        SurfaceRules.ON_FLOOR,
                        ashenSoil
                ),
                SurfaceRules.ifTrue(
                        SurfaceRules.UNDER_FLOOR,
                        ashenSoil
                )
        );
    }

    /**
     * Places the block's default state, so any block properties keep their defaults.
     */
    private static SurfaceRules.RuleSource block(Block block) {
        return SurfaceRules.state(block.defaultBlockState());
    }
}
