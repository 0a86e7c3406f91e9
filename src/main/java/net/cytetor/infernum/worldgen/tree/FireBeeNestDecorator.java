package net.cytetor.infernum.worldgen.tree;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.cytetor.infernum.block.ModBlocks;

/**
 * Tree decorator that, with the given chance per tree, hangs a fire bee nest on the side of the
 * trunk. The chance is stored as "probability", between 0 and 1, in the saved feature format.
 */
public class FireBeeNestDecorator extends TreeDecorator {
    /**
     * floatRange rejects a saved probability outside 0 to 1 on decode. xmap writes the field back
     * out unchanged.
     */
    public static final MapCodec<FireBeeNestDecorator> CODEC = Codec.floatRange(0.0F, 1.0F)
            .fieldOf("probability")
            .xmap(FireBeeNestDecorator::new, decorator -> decorator.probability);

    /**
     * Only horizontal sides are tried, so a nest never sits above or below a log.
     */
    private static final Direction[] SIDES = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    private final float probability;

    public FireBeeNestDecorator(float probability) {
        this.probability = probability;
    }

    @Override
    protected TreeDecoratorType<?> type() {
        return ModTreeDecoratorTypes.FIRE_BEE_NEST.get();
    }

    @Override
    public void place(TreeDecorator.Context context) {
        RandomSource random = context.random();
        // nextFloat is in [0, 1). A probability of 0 never places a nest and 1 always does; at
        // 0.25 a nest is placed when the roll is below 0.25.
        if (random.nextFloat() >= this.probability) {
            return;
        }

        // Every empty cell beside a trunk log is a candidate; one is picked at random and the nest
        // faces away from the trunk. A tree with no free side gets no nest.
        List<BlockPos> cells = new ArrayList<>();
        // This list runs in parallel with cells: the same index pairs a cell with the side it lies
        // on. A cell beside two logs is listed once per log, so it is likelier to be picked.
        List<Direction> facings = new ArrayList<>();
        for (BlockPos log : context.logs()) {
            for (Direction side : SIDES) {
                BlockPos cell = log.relative(side);
                if (context.isAir(cell)) {
                    cells.add(cell);
                    facings.add(side);
                }
            }
        }
        if (cells.isEmpty()) {
            return;
        }

        int pick = random.nextInt(cells.size());
        // The facing is the side from the log to the cell, so the nest's front points away from
        // the trunk.
        context.setBlock(cells.get(pick), ModBlocks.FIRE_BEE_NEST.get().defaultBlockState()
                .setValue(BeehiveBlock.FACING, facings.get(pick)));
    }
}
