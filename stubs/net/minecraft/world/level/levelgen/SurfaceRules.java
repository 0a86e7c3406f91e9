// Stand-in for Minecraft's SurfaceRules: the rule tree of a noise generator's surface, kept as given
// (each node a record) for the data run; nothing is evaluated.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public final class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(0, false);
    public static final ConditionSource UNDER_FLOOR = new StoneDepthCheck(0, true);

    private SurfaceRules() {
    }

    public static RuleSource state(BlockState resultState) {
        return new StateRule(resultState);
    }

    public static RuleSource ifTrue(ConditionSource ifTrue, RuleSource thenRun) {
        return new TestRule(ifTrue, thenRun);
    }

    public static RuleSource sequence(RuleSource... rules) {
        // An empty sequence is accepted here; Minecraft throws for zero rules.
        return new SequenceRule(List.of(rules));
    }

    public static ConditionSource verticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) {
        return new VerticalGradient(randomName, trueAtAndBelow, falseAtAndAbove);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return new BiomeCondition(List.of(biomes));
    }

    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
        return new WaterCheck(offset, surfaceDepthMultiplier);
    }

    public interface RuleSource {
    }

    public interface ConditionSource {
    }

    public record StateRule(BlockState resultState) implements RuleSource {
    }

    public record TestRule(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    public record SequenceRule(List<RuleSource> sequence) implements RuleSource {
    }

    // Counts from the floor surface (vanilla's stone depth check on FLOOR).
    public record StoneDepthCheck(int offset, boolean addSurfaceDepth) implements ConditionSource {
    }

    public record VerticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove)
            implements ConditionSource {
    }

    public record BiomeCondition(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    public record WaterCheck(int offset, int surfaceDepthMultiplier) implements ConditionSource {
    }
}
