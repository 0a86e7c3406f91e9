// Stand-in for Minecraft's FoliagePlacer: a tree's foliage radius and offset, laid as a plain blob into the air
// cells: foliageHeight layers down from offset above the attachment, of the radius less one on the top layer,
// without the corners.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
    protected final IntProvider radius;
    protected final IntProvider offset;

    protected FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    public abstract int foliageHeight(RandomSource random, int height, TreeConfiguration config);

    public void createFoliage(LevelAccessor level, RandomSource random, TreeConfiguration config, BlockPos attachment, int height) {
        int radius = this.radius.sample(random);
        int top = this.offset.sample(random);
        int layers = this.foliageHeight(random, height, config);
        for (int y = 0; y < layers; y++) {
            int r = Math.max(y == 0 ? radius - 1 : radius, 0);
            for (BlockPos pos : BlockPos.betweenClosed(attachment.offset(-r, top - y, -r), attachment.offset(r, top - y, r))) {
                boolean corner = Math.abs(pos.getX() - attachment.getX()) == r && Math.abs(pos.getZ() - attachment.getZ()) == r;
                // Only air cells take foliage here, while Minecraft also places foliage over
                // leaves and replaceable blocks.
                if ((r == 0 || !corner) && level.getBlockState(pos).isAir()) {
                    level.setBlock(pos, config.foliageProvider.getState(random, pos), 19);
                }
            }
        }
    }
}
