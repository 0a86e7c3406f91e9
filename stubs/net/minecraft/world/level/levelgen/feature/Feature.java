// Stand-in for Minecraft's Feature: a kind of world-generation feature; places nothing, except the tree
// (TreeFeature). The vanilla kinds the mod names are plain instances without a settings codec.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.BlockPileConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = new TreeFeature(null);
    public static final Feature<OreConfiguration> ORE = kind();
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = kind();
    public static final Feature<BlockPileConfiguration> BLOCK_PILE = kind();
    public static final Feature<DiskConfiguration> DISK = kind();

    /**
     * The codec is ignored; Minecraft keeps it to build the configured-feature codec.
     */
    protected Feature(Codec<FC> configurationCodec) {
    }

    public boolean place(FC config, LevelAccessor level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Minecraft's ore, simple block, pile and disk features do place blocks.
        return false;
    }

    private static <FC extends FeatureConfiguration> Feature<FC> kind() {
        return new Feature<FC>(null) {
        };
    }
}
